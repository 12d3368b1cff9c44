package com.prirovia.gateway.data.listeners

import com.prirovia.gateway.data.models.TransactionResult

/**
 * The partner's listener for a transaction: one onSuccess or one onError per flow.
 */
interface TransactionResponseListener : ErrorListener {
    fun onSuccess(transactionResult: TransactionResult)
}
