package com.prirovia.gateway.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import com.google.gson.internal.LinkedTreeMap
import java.util.HashMap

fun Activity.setOrientation() {
    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

/**
 * A missing key, a null value or a value of another type all give null.
 */
fun LinkedTreeMap<*,*>.getStringSafe(key: String): String? {
    return try { get(key) as String }catch (e: Throwable){ null }
}

fun LinkedTreeMap<*,*>.getBooleanSafe(key: String): Boolean? {
    return try { get(key) as Boolean }catch (e: Throwable){ null }
}

/**
 * Returns Boolean when launching the URI with the specified [Context]
 */
fun Uri.launch(context: Context): Boolean {
    // Returns false when no app can handle the URI or when startActivity throws for any other
    // reason.
    return try {
        context.startActivity(Intent(Intent.ACTION_VIEW, this))
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Adds all elements of the given [entries] collection to this [MutableMap].
 * The `null` values are ignore and set not added to the Map.
 */
inline fun <K, V : Any> MutableMap<K, V>.addAll(entries: Set<Map.Entry<K, V?>>) {
    // return@forEach skips only this entry, so a null value leaves any existing mapping for k
    // unchanged.
    entries.forEach { (k, v) ->
        put(k, v ?: return@forEach)
    }
}

/**
 * Returns a new [HashMap] filled with all key-value pairs
 * from the original map.
 *
 * The initial capacity of the map capacity is computed
 * based on the map's size to ensure that the map would not have to be resized.
 */
fun <K, V : Any> Map<K, V>.toHashMap(): HashMap<K, V> = HashMap<K, V>(this)
