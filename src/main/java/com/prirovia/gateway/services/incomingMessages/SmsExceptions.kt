package com.prirovia.gateway.services.incomingMessages

/**
 * Builds the hint added to errors raised when the incoming message service is not initialized correctly
 */
internal fun resultCallbackExceptionMessage(ownerClass: Class<*>? = null) : String {
    // A non-null owner class inserts its toString form, for example " in class MainActivity",
    // before the hint.
    return "This might be due to wrongly overriding the {incomingMessage} getter" +
            (ownerClass?.let {
                " in $ownerClass"
            } ?: "") +
            ". \n Use the following syntax: \n override val incomingMessage: IncomingMessage = getIncomingMessage()"
}
