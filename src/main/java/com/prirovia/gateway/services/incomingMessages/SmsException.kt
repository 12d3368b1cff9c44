package com.prirovia.gateway.services.incomingMessages

import com.prirovia.gateway.data.SdkConstants

/**
 * Exception thrown by sms service
 * @param message message to be shown
 * @param nativeError error code which would represent what kind of error was thrown
 */
open class SmsException(override val message: String? = null, val nativeError: SdkConstants.NativeError = SdkConstants.NativeError.NATIVE_INTERNAL_ERROR) :
    Exception(message)
