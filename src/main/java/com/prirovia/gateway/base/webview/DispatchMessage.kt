/*
 * Turns JSON text sent by a web page into command objects that act on a WebViewComponent. fromRaw
 * reads the "action" string and looks it up in the map. The matching creator turns the "payload"
 * object back into text and hands it to that message type's own fromRaw, which builds the command.
 */
package com.prirovia.gateway.base.webview

import com.prirovia.gateway.extensions.getJSONObjectSafe
import com.prirovia.gateway.extensions.getStringSafe

import org.json.JSONObject

interface DispatchMessage {
    fun process(component: WebViewComponent): Any?
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromRaw(message: String): DispatchMessage? {
            return safeRun<DispatchMessage>() {
                val jsonObject = JSONObject(message)
                // This return leaves fromRaw itself, so a message with no "action" produces null.
                val action = jsonObject.getStringSafe("action") ?: return null
                val creatorFunction = map[action]
                creatorFunction?.invoke(jsonObject)
            }
        }
        // Maps an incoming "action" to the parser for its "payload"
        private val map: HashMap<String, (JSONObject) -> DispatchMessage?> = hashMapOf(
            "SEND_TXN_STATUS" to {SendTxnStatusMessage.fromRaw(it.getJSONObjectSafe("payload").toString())},
            "OTP_REQUEST" to {RequestOtpMessage.fromRaw(it.getJSONObjectSafe("payload").toString())},
        )
    }
}
