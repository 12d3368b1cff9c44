/*
 * Reports whether Google Play services can be used on this device. It logs an error and returns
 * false for any status other than SUCCESS, such as missing, out of date or disabled.
 */
package com.prirovia.gateway.extensions

import android.content.Context
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Context.checkPlayServices(): Boolean {
    val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
    if (status != ConnectionResult.SUCCESS) {
        Log.e("SCGateway", "Your device does not have Google Apis! Some features will not work as expected.")
        return false
    }
    return true
}
