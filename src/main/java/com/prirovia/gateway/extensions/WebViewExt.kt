/*
 * Applies the shared WebView settings and returns the same view for chaining. It turns on
 * JavaScript, DOM storage and the database, lets pages open windows, fixes text zoom at 100 and
 * makes the background transparent.
 */
package com.prirovia.gateway.extensions

import android.graphics.Color
import android.webkit.WebView
import com.prirovia.gateway.BuildConfig

fun WebView.withScGatewaySettings(javascriptInterface: Any? = null): WebView {
    return this.apply {
        this.canGoBack()
        this.settings.javaScriptEnabled = true
        this.settings.domStorageEnabled = true
        this.settings.databaseEnabled = true
        this.settings.javaScriptCanOpenWindowsAutomatically = true
        this.settings.textZoom = 100
        this.settings.setSupportMultipleWindows(true)
        this.setBackgroundColor(Color.TRANSPARENT)
        // This is a process-wide static switch, and it is on only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        this.settings.setSupportMultipleWindows(true)
        if(javascriptInterface!=null){
            // When an object is given, page scripts can reach it as window.AndroidBridge.
            this.addJavascriptInterface(
                javascriptInterface,
                /* name = */ "AndroidBridge"
            )
        }
    }
}
