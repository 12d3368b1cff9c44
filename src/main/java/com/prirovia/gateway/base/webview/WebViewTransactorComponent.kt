/*
 * Marks components whose transactor SendTxnStatusMessage may update with a transaction status.
 */
package com.prirovia.gateway.base.webview

interface WebViewTransactorComponent: WebViewComponent {
    val transactor: WebViewTransactor
}
