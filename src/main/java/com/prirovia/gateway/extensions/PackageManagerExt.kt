package com.prirovia.gateway.extensions

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.Log
import kotlin.collections.emptyList

private val TAG = "PackageManagerExt"

/**
 * Any failure returns false, including a package that is absent or not visible to this app.
 */
fun PackageManager.isAppInstalled(packageName: String): Boolean {
    return try {
        val packageInfo =
            getPackageInfo(packageName, PackageManager.GET_META_DATA)
        Log.d(TAG, "isAppInstalled: versionName : ${packageInfo.versionName}")
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Return Android OS’s default browser, similar to what appears when your click universal link
 */
fun PackageManager.defaultBrowser() = resolveActivity(
    Intent(
        Intent.ACTION_VIEW,
        Uri.parse("http://")
    ), PackageManager.MATCH_DEFAULT_ONLY
)

/**
 * Return List of all browser available in Android OS. This list also includes default browser
 */
fun PackageManager.getAllBrowsers(): List<ResolveInfo> {
    // A failing query gives an empty list instead of throwing.
    return try {
        queryIntentActivities(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://")
            ), PackageManager.MATCH_ALL
        )
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * Return packageName from [ResolveInfo] object
 */
fun ResolveInfo.getPackageNameSafe(): String {
    // Checks activity, then service, then provider info. Returns an empty string when none of them
    // has a package name.
    return this.activityInfo?.packageName
        ?: this.serviceInfo?.applicationInfo?.packageName
        ?: this.providerInfo?.packageName
        ?: ""
}
