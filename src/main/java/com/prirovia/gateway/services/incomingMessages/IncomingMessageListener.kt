package com.prirovia.gateway.services.incomingMessages

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.lifecycle.LifecycleOwner

/**
 * A listener interface which contains data which is required
 * by the IncomingMessage service to be able to work with the parent
 * class. It helps in binding the lifecycle of the IncomingMessage service with the parent class
 */
interface IncomingMessageListener : LifecycleOwner, ActivityResultRegistryOwner {
    /**
     * Context of the parent which implements this interface
     */
    val context: Context

    /**
     * Instance of the required incoming message service
     */
    val incomingMessage: IncomingMessage

    /**
     * The returned activityResultCaller is used to register a callback which helps to get the results of all consent pop-ups
     */
    val activityResultCaller: ActivityResultCaller
}
