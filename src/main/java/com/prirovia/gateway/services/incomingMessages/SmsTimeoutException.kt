/*
 * Reported when SMS retrieval times out, under the TIMEOUT code; request again.
 */
package com.prirovia.gateway.services.incomingMessages

import com.prirovia.gateway.data.SdkConstants

internal class SmsTimeoutException : SmsException("Sms Request Timed out. Please request for otp again.", SdkConstants.NativeError.TIMEOUT)
