package com.prirovia.gateway.extensions

import org.json.JSONObject

/**
 * Gets string value with key from [JSONObject]
 */
fun JSONObject.getStringSafe(name: String): String? {
    // getString turns non-string values into text, so a number comes back as a string. A missing
    // key gives null.
    return try {
        getString(name)
    } catch (e: Throwable) {
        null
    }
}

/**
 * Gets bool value with key from [JSONObject]
 */
fun JSONObject.getBooleanSafe(name: String): Boolean? {
    return try {
        // Both boolean values and the strings "true" and "false" are accepted. Anything else gives
        // null.
        getBoolean(name)
    } catch (e: Throwable) {
        null
    }
}


/**
 * Gets nested [JSONObject] value with key from [JSONObject]
 */
fun JSONObject.getJSONObjectSafe(name: String): JSONObject? {
    return try {
        getJSONObject(name)
    } catch (e: Throwable) {
        null
    }
}
