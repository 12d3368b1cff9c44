/*
 * Callback for the holdings flow: a TransactionResult on success, or an error code with a message
 * and optional data.
 */
package com.prirovia.gateway.data.listeners

import com.prirovia.gateway.data.models.TransactionResult

interface MFHoldingsResponseListener {
    fun onSuccess(transactionResult: TransactionResult)

    fun onError(errorCode: Int, errorMessage: String, data: String?)
}
