/*
 * Callback for one asynchronous result: either the typed response, or an error code with a message
 * and optional raw data.
 */
package com.prirovia.gateway.data.listeners

interface DataListener<T> {
    fun onSuccess(response: T)

    fun onFailure(errorCode: Int, errorMessage: String, data: String? = null)
}
