/*
 * Opens a transaction URI in an external browser and, when no browser can handle it, records the
 * failure and returns an error result to the partner through the view model before the screen
 * closes. launchTxnInExternalBrowser only reaches setNoBrowserError and finish when launch returns
 * false. setNoBrowserError logs a breadcrumb, marks the transaction as errored, sends a
 * partner-response event, then sets one of two result types depending on showOrders.
 */
package com.prirovia.gateway.screens.transaction.activity

import android.net.Uri
import com.prirovia.gateway.base.helpers.Compatibility
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.extensions.launch
import com.prirovia.gateway.portal.PriroviaGatewaySdk

fun TransactionProcessActivity.launchTxnInExternalBrowser(uri: Uri, e: Exception? = null) {
    val canOpen = uri.launch(this)
    // The optional exception is used only in the breadcrumb message, where a null becomes the
    // fixed fallback text.
    if (!canOpen) {
        setNoBrowserError(e)
        finish()
    }
}

fun TransactionProcessActivity.setNoBrowserError(e: Exception? = null) {
    // The recommended browsers are collected first so that either result branch below can include
    // them.
    val browserList = Compatibility.getInfo(packageManager).partnerResponseMapOfRecommendedBrowsers()
    viewModel.captureSentryMessage(
        isSentryCaptureEnabled = false,
        breadCrumbTitle = "${SdkConstants.ErrorMap.NO_COMPATIBLE_BROWSERS_FOUND.error} ${SdkConstants.ErrorMap.NO_COMPATIBLE_BROWSERS_FOUND.code}",
        breadCrumbMessage = "TPA: ${e?.toString() ?: "No Whitelisted Browser Found"}",
        null,
        transactionId = viewModel.transactionId,
        breadcrumb = txnProcessBreadcrumb,
        category = txnProcessBreadcrumbCategory,
        event = mixpanelEventName
    )
    viewModel.markTransactionAsErrored(SdkConstants.ErrorMap.NO_COMPATIBLE_BROWSERS_FOUND.error, SdkConstants.ErrorMap.NO_COMPATIBLE_BROWSERS_FOUND.code)
    // Status and intent are read after the transaction is marked as errored, and either can be
    // null, which goes into the event map unchanged.
    val txnStatus = viewModel.currentTransactionIdStatus?.transaction?.status
    val txnIntent = viewModel.currentTransactionIdStatus?.transaction?.intent
    registerEvent("SDK - Response to partner", hashMapOf(
            "transactionId" to viewModel.transactionId,
            "transactionStatus" to txnStatus,
            "intent" to txnIntent,
            "error_code" to SdkConstants.ErrorMap.NO_COMPATIBLE_BROWSERS_FOUND.code,
            "error_message" to SdkConstants.ErrorMap.NO_COMPATIBLE_BROWSERS_FOUND.error
    ))
    // Both branches carry the same error code, message and browser list, but only the generic
    // result uses the action "error".
    if (viewModel.showOrders) {
        viewModel.setGenericResult(isSuccessful = false, action = "error", errorCode = SdkConstants.ErrorMap.NO_COMPATIBLE_BROWSERS_FOUND.code, errorMessage = SdkConstants.ErrorMap.NO_COMPATIBLE_BROWSERS_FOUND.error, browserList = browserList)
    } else {
        viewModel.setGatewayTransactionStatus(isSuccessful = false, result = PriroviaGatewaySdk.Result.ERROR, browserList = browserList,
            errorCode = SdkConstants.ErrorMap.NO_COMPATIBLE_BROWSERS_FOUND.code,
            errorDescription = SdkConstants.ErrorMap.NO_COMPATIBLE_BROWSERS_FOUND.error)
    }
}
