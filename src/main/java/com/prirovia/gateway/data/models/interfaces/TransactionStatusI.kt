/*
 * Common view of a transaction status: an id that may be null, plus checks for success and for
 * error.
 */
package com.prirovia.gateway.data.models.interfaces

interface TransactionStatusI {
    val transactionId: String?

    fun isSuccess(): Boolean

    fun isError(): Boolean
}
