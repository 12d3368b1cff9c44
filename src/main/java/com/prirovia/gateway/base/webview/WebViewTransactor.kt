/*
 * Lets a web flow read its transaction id and record a status, optionally with an error.
 */
package com.prirovia.gateway.base.webview

import com.prirovia.gateway.base.Session.WebException

interface WebViewTransactor {
    fun getTransactionId(): String
    fun setTransactionStatus(exception: WebException? = null)
}
