/*
 * Reported when the consent pop-up yields no approved message, coded SMS_CONSENT_DENIED.
 */
package com.prirovia.gateway.services.incomingMessages

import com.prirovia.gateway.data.SdkConstants

internal class SmsConsentDeniedException : SmsException("Sms Request Consent Denied.", SdkConstants.NativeError.SMS_CONSENT_DENIED)
