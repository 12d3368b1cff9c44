/*
 * Handles an OTP request from the web page and answers it through JavaScript. handle acts only
 * when the component also implements IncomingMessageListener, asking its incomingMessage for an
 * OTP that matches the optional regex. The callback turns the OTP or error into a
 * window.onNativeDispatch call that runs in the WebView. Failures during the request become
 * SmsException, are reported to the page on the main thread and are then rethrown.
 */
package com.prirovia.gateway.base.webview

import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.extensions.getStringSafe
import com.prirovia.gateway.services.incomingMessages.IncomingMessageListener
import com.prirovia.gateway.services.incomingMessages.IncomingMessageWronglyInitializedException
import com.prirovia.gateway.services.incomingMessages.SmsException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class RequestOtpMessage(private val regex: String? = null): DispatchMessage {
    override fun process(component: WebViewComponent): Any {
        return handle(component)
    }

    fun handle(webViewComponent: WebViewComponent) {
        // Other components are skipped without any reply, so the page never receives an
        // OTP_RESPONSE.
        if(webViewComponent !is IncomingMessageListener) return
        try {
            webViewComponent.incomingMessage.requestOtp(regex) {otp: String?, exception: Exception? ->
                val script = getScript(otp, exception)
                webViewComponent.webView.evaluateJavascript(script, null)
            }
        } catch (e: Exception) {
            // An IllegalStateException becomes the more specific wrong-initialization exception,
            // naming the component class; any other exception keeps only its message.
            val except: SmsException = if (e is IllegalStateException) {
                IncomingMessageWronglyInitializedException(
                    "While accessing incomingMessage.",
                    webViewComponent.javaClass
                )
            } else {
                SmsException(e.message)
            }
            // Report the failure to the web page before rethrowing
            CoroutineScope(Dispatchers.Main).launch {
                webViewComponent.webView.evaluateJavascript(getScript(null, except), null)
            }
            throw except
        }
    }

    fun getScript(otp: String?, exception: Exception?): String {
        val raw = JSONObject()
        raw.put("action", "OTP_RESPONSE")
        val payload = JSONObject()
        // Keys are added only when present, so a success gives
        // {"action":"OTP_RESPONSE","payload":{"otp":"1234"}} and a failure carries only code and
        // error.
        otp?.let{payload.put("otp", it)}
        exception?.let{
            val nativeError = getNativeErrorFromException(it)
            payload.put("code", nativeError.code)
            payload.put("error", nativeError.error)
        }
        raw.put("payload", payload)
        return "window.onNativeDispatch($raw)"
    }

    private fun getNativeErrorFromException(exception: Exception): SdkConstants.NativeError {
        // Any other exception maps to NATIVE_INTERNAL_ERROR, so a failure always sends the page
        // some code.
        return if(exception is SmsException) {
            exception.nativeError
        } else SdkConstants.NativeError.NATIVE_INTERNAL_ERROR
    }

    companion object {
        fun fromRaw(payload: String): RequestOtpMessage {
            // When safeRun yields null, a request with no regex is used instead, so this never
            // returns null.
            return safeRun {
                val jsonObject = JSONObject(payload)
                RequestOtpMessage(jsonObject.getStringSafe("regex"))
            } ?: RequestOtpMessage()
        }
    }


}
