/*
 * Carries a transaction status reported by the web page and passes it on to the component's
 * transactor. Only WebViewTransactorComponent instances are updated. An error code and an error
 * message together produce a WebException; otherwise the status is set with no exception.
 */
package com.prirovia.gateway.base.webview

import com.prirovia.gateway.base.Session.WebException
import com.prirovia.gateway.extensions.getStringSafe

import org.json.JSONObject

class SendTxnStatusMessage(val status: String, val errorCode: Int? = null, val error: String? = null): DispatchMessage {
    override fun process(component: WebViewComponent): Any {
        return handle(component)
    }

    fun handle(webViewComponent: WebViewComponent) {
        if(webViewComponent is WebViewTransactorComponent) {
            webViewComponent.transactor.setTransactionStatus(
                exception = if(errorCode != null && error != null) {
                    WebException(status, errorCode, error)
                } else null
            )
        }
    }

    companion object {
        fun fromRaw(payload: String): SendTxnStatusMessage? {
            return safeRun {
                val jsonObject = JSONObject(payload)
                // A missing "status" or a non-numeric "code" throws here, and safeRun decides the
                // result.
                SendTxnStatusMessage(jsonObject.getStringSafe("status")!!, jsonObject.getStringSafe("code")?.toInt(), jsonObject.getStringSafe("error"))
            }
        }
    }
}
