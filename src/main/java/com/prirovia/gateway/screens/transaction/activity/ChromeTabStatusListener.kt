/*
 * Records each Custom Tabs navigation event on the activity and moves the transaction flow
 * forward. A non-null event overwrites activity.chromeTabStatus, and the when then branches on
 * that stored value. On TAB_SHOWN an Incomplete state becomes IncompleteTransactionInProcess, and
 * on TAB_HIDDEN handleTabClose runs only while the transaction screen is visible.
 */
package com.prirovia.gateway.screens.transaction.activity

import android.util.Log
import androidx.browser.customtabs.CustomTabsCallback

internal class ChromeTabStatusListener(
    private val activity: TransactionProcessActivity
) : (Int?) -> Unit {
    override fun invoke(navigationEvent: Int?) {
        // A null event keeps the previous status, so the when below acts on the last event again.
        navigationEvent?.apply { activity.chromeTabStatus = this }
        Log.d("TxnProcessActivity", "on navigation event: $navigationEvent")
        Log.d("TxnProcessActivity", "chromeTabStatus: ${activity.chromeTabStatus}")
        Log.d("TxnProcessActivity", "isTxnActivityVisible: ${activity.isTxnActivityVisible}")
        when (activity.chromeTabStatus) {
            /**
             * Tab shown while the transaction is incomplete: mark it as in process.
             */
            CustomTabsCallback.TAB_SHOWN -> {
                if (activity.viewModel.state.value is TransactionProcessActivity.State.Incomplete) {
                    activity.viewModel.state.value =
                        TransactionProcessActivity.State.IncompleteTransactionInProcess
                }
            }
            /**
             * Tab hidden while the transaction screen is visible.
             *
             * @see TransactionProcessActivity.handleTabClose
             */
            CustomTabsCallback.TAB_HIDDEN -> {
                if (activity.isTxnActivityVisible)
                    activity.handleTabClose()
            }
        }
    }
}
