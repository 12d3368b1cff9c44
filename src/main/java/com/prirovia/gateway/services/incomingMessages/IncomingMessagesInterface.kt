package com.prirovia.gateway.services.incomingMessages

import com.prirovia.gateway.services.SmsService

/**
 * call  this function to register a new instance of IncomingMessage
 */
fun IncomingMessageListener.getIncomingMessage() = SmsService.registerForIncomingMessage(this)
