/*
 * Gives every screen's view model access to the shared GateWayRepo's session values and its
 * SmallPlug listener, plus two ways to log to Sentry. Each getter reads the repo at call time, so
 * its value follows any change made there.
 */
package com.prirovia.gateway.screens.base

import android.util.Log
import androidx.lifecycle.ViewModel
import com.prirovia.gateway.data.ConfigRepository
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.screens.connect.repo.GateWayRepo
import io.sentry.Breadcrumb
import io.sentry.Sentry

/**
 * What every screen's view model reads from the repositories, and how it reports to Sentry.
 */
open class BaseViewModel(
    private val configRepository: ConfigRepository,
    private val gateWayRepo: GateWayRepo
) : ViewModel() {
    val currentGateway: String
        get() = gateWayRepo.currentGateway

    val transactionId: String
        get() = gateWayRepo.transactionId

    val gatewayAuthToken: String?
        get() = gateWayRepo.priroviaAuthToken

    /**
     * Answers the SmallPlug listener at most once, because it is cleared before the call; a null
     * code becomes 0 and a null message becomes an empty string.
     */
    fun setSmallPlugResult(isSuccessful: Boolean, data: String?, errorCode: Int?, errorMessage: String?) {
        val listener = gateWayRepo.smallplugResponseListener ?: return
        gateWayRepo.smallplugResponseListener = null
        if (isSuccessful) {
            listener.onSuccess(TransactionResult(true, PriroviaGatewaySdk.Result.SMALLPLUG, data))
        } else {
            listener.onError(errorCode ?: 0, errorMessage ?: "", data)
        }
    }

    /**
     * Only records a breadcrumb and writes a debug log line; it never sends a Sentry event on its
     * own.
     */
    fun captureSentryMessage(
        requestError: Boolean,
        method: String,
        path: String,
        tag: String,
        breadcrumb: Breadcrumb,
        breadcrumbCategory: String,
        message: String
    ) {
        breadcrumb.category = breadcrumbCategory
        breadcrumb.message = message
        breadcrumb.setData("requestError", requestError)
        breadcrumb.setData("method", method)
        breadcrumb.setData("path", path)
        breadcrumb.setData("tag", tag)
        Sentry.addBreadcrumb(breadcrumb)
        Log.d(breadcrumbCategory, "$message $method $path")
    }

    /**
     * Records the SDK's breadcrumb, sending its event when capture is enabled, then records the
     * given breadcrumb; e.g. event "load" and title "Init" give the message "load: Init".
     */
    fun captureSentryMessage(
        isSentryCaptureEnabled: Boolean,
        breadCrumbTitle: String,
        breadCrumbMessage: String,
        data: String?,
        transactionId: String,
        breadcrumb: Breadcrumb,
        category: String,
        event: String
    ) {
        PriroviaGatewaySdk.captureSentryMessage(isSentryCaptureEnabled, breadCrumbTitle, breadCrumbMessage, data, transactionId)
        breadcrumb.category = category
        breadcrumb.message = "$event: $breadCrumbTitle"
        Sentry.addBreadcrumb(breadcrumb)
    }
}
