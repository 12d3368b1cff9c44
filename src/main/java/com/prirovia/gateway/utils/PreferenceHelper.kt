/*
 * Reads and writes private SharedPreferences values chosen by their runtime type, so callers can
 * write PreferenceHelper[prefs, key] = value and read PreferenceHelper[prefs, key, default]. set
 * picks the typed put from the value and get picks the typed getter from the default, so a key
 * must be read with a default of the same type it was written with.
 */
package com.prirovia.gateway.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {
    fun prefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    operator fun set(prefs: SharedPreferences, key: String, value: Any?) {
        // Changes are committed with apply(), which writes in the background; any value that is
        // not Boolean, Int, Long or Float goes through putString, so null stores a null string.
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
    }

    /**
     * A stored null string falls back to the default in the last branch.
     */
    @Suppress("UNCHECKED_CAST")
    inline operator fun <reified T : Any> get(prefs: SharedPreferences, key: String, defaultValue: T): T = when (defaultValue) {
        is Boolean -> prefs.getBoolean(key, defaultValue) as T
        is Int -> prefs.getInt(key, defaultValue) as T
        is Long -> prefs.getLong(key, defaultValue) as T
        is Float -> prefs.getFloat(key, defaultValue) as T
        else -> (prefs.getString(key, defaultValue as String) ?: defaultValue) as T
    }
}
