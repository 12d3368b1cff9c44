/*
 * Receives an analytics event by name, with a map of properties whose values may be null.
 */
package com.prirovia.gateway.data.listeners

interface MixPanelEventLogger {
    fun registerEvent(eventName: String, properties: HashMap<String, Any?>)
}
