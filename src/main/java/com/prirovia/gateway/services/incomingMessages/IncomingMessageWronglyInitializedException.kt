/*
 * Marks a misconfigured incoming message service: appends a setup hint, naming the owner class if
 * given, uses the internal-error code and logs itself.
 */
package com.prirovia.gateway.services.incomingMessages

import android.util.Log
import com.prirovia.gateway.data.SdkConstants

internal class IncomingMessageWronglyInitializedException(
    contextMessage: String = "",
    ownerClass: Class<*>? = null
) : SmsException(
    contextMessage + " ${resultCallbackExceptionMessage(ownerClass)}",
    SdkConstants.NativeError.NATIVE_INTERNAL_ERROR
) {
    init {
        Log.e("SmsException", "${this::class.java}: $message")
    }
}
