/*
 * Keeps one IncomingMessage per listener and extracts OTP-like digit runs from message text.
 * Registering the same listener again returns its existing entry, and the callback removes that
 * entry so a later registration builds a fresh one.
 */
package com.prirovia.gateway.services

import com.prirovia.gateway.services.incomingMessages.IncomingMessage
import com.prirovia.gateway.services.incomingMessages.IncomingMessageListener

object SmsService {
    private val incomingMessageMap by lazy {
        hashMapOf<IncomingMessageListener, IncomingMessage>() }

    fun registerForIncomingMessage(incomingMessagesListener: IncomingMessageListener): IncomingMessage {
        val incomingMessage =
            incomingMessageMap[incomingMessagesListener] ?: IncomingMessage(incomingMessagesListener) {
                incomingMessageMap.remove(incomingMessagesListener)
            }

        if (!incomingMessageMap.containsKey(incomingMessagesListener)) {
            incomingMessageMap[incomingMessagesListener] = incomingMessage
        }
        return incomingMessage
    }
}

private fun getDefaultOtpRegex(attemptNo: Int = 0): String {
    val digits = 6 - attemptNo
    // attemptNo 0 gives \b\d{6}\b and 2 gives four digits, while 3 would give three but is clamped
    // to four.
    return "\\b\\d{${digits.coerceIn(4, 6)}}\\b"
}

// Without a custom regex, retries with shorter OTP lengths (6 down to 4 digits)
fun getOtpFromText(message: String, regex: String? = null, attemptNo: Int = 0): String? {
    val regexMatches = Regex(regex ?: getDefaultOtpRegex(attemptNo)).find(message)
    // Only the default regex retries, over attempts 0 to 3, so lengths 6, 5, 4, 4 are tried before
    // null.
    return regexMatches?.groupValues?.get(0) ?: if (regex == null && attemptNo < 3) {
        getOtpFromText(message, regex,attemptNo+1)
    }
    else null
}
