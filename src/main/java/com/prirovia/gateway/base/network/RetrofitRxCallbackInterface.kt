/*
 * Callback pair that receives either an integer error code with a message, or a result of type T.
 */
package com.prirovia.gateway.base.network

interface RetrofitRxCallbackInterface<T> {
    fun onError(errorCode: Int, error: String)
    fun onComplete(result: T)
}
