/*
 * Callback for a failure, given as a code, a message and optional raw data.
 */
package com.prirovia.gateway.data.listeners

interface ErrorListener {
    fun onError(code: Int, error: String, data: String?)
}
