/*
 * Gives message handlers the WebView in which their reply scripts are evaluated.
 */
package com.prirovia.gateway.base.webview

import android.webkit.WebView

interface WebViewComponent {
    val webView: WebView
}
