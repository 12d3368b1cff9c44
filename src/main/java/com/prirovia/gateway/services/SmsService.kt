package com.prirovia.gateway.services

import com.prirovia.gateway.services.incomingMessages.IncomingMessage
import com.prirovia.gateway.services.incomingMessages.IncomingMessageListener

object SmsService {
    private val incomingMessageMap by lazy {
        hashMapOf<IncomingMessageListener, IncomingMessage>() }

    /**
     * A listener already in the map gets its existing IncomingMessage back; the callback removes
     * the entry, so a later call creates a new one.
     */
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
