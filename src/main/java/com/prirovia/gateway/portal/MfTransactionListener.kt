/*
 * Adapts an MFHoldingsResponseListener to TransactionResponseListener by passing success results,
 * and error code, message and data, unchanged to the wrapped listener.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.MFHoldingsResponseListener
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.TransactionResult

class MfTransactionListener(private val listener: MFHoldingsResponseListener) : TransactionResponseListener {
    override fun onSuccess(transactionResult: TransactionResult) {
        listener.onSuccess(transactionResult)
    }

    override fun onError(errorCode: Int, errorMessage: String, data:String?) {
        listener.onError(errorCode, errorMessage, data)
    }
}
