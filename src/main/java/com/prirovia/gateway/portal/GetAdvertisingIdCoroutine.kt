package com.prirovia.gateway.portal

import android.app.Activity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.prirovia.gateway.extensions.checkPlayServices

// Empty when Play Services are missing, null when the id can't be read
suspend fun Activity.getAdvertisingIdCoroutine(): String? {
    // Catching Throwable means any failure while reading the id, not only exceptions, gives null.
    return try {
        if (applicationContext.checkPlayServices()) {
            AdvertisingIdClient.getAdvertisingIdInfo(this).id
        } else {
            return ""
        }
    } catch (e: Throwable) {
        null
    }
}
