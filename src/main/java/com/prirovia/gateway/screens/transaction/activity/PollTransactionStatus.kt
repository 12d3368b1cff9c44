/*
 * Fetches the polled status of the view model's transaction and reports an ERROR result with the
 * CLOSED_CHROME_TAB_INITIALIZED code and message. The call suspends, so it must run inside a
 * coroutine.
 */
package com.prirovia.gateway.screens.transaction.activity

import com.google.gson.Gson
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.network.Result
import com.prirovia.gateway.portal.PriroviaGatewaySdk

internal suspend fun TransactionProcessActivity.pollTransactionStatus() {
    when (val response =
        LibraryCore.instance.gateRepo.getTransactionPoolingStatus(viewModel.transactionId)) {
        is Result.Success -> {
            // The payload is the transaction's success field as JSON; if any link in the chain is
            // null, Gson writes the string "null".
            viewModel.setGatewayTransactionStatus(
                false,
                PriroviaGatewaySdk.Result.ERROR,
                Gson().toJson(
                    response.data.data?.transaction?.success
                ),
                SdkConstants.ErrorMap.CLOSED_CHROME_TAB_INITIALIZED.code,
                SdkConstants.ErrorMap.CLOSED_CHROME_TAB_INITIALIZED.error
            )
        }
        is Result.Error -> {
            // A failed fetch reports the same error with no payload.
            viewModel.setGatewayTransactionStatus(
                false,
                PriroviaGatewaySdk.Result.ERROR,
                null,
                SdkConstants.ErrorMap.CLOSED_CHROME_TAB_INITIALIZED.code,
                SdkConstants.ErrorMap.CLOSED_CHROME_TAB_INITIALIZED.error
            )
        }
        else -> {
            // Do nothing
        }
    }

}
