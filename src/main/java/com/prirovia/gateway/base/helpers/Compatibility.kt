/*
 * Probes the device's browsers through the PackageManager to decide how a broker login can be
 * launched. getInfo gathers all browsers, the ones CustomTabHelper reports as supporting custom
 * tabs, and the default browser into an Info snapshot, and nativeLogin builds on that snapshot to
 * decide whether a broker's native app can be used. Info picks a preferred custom-tab browser from
 * the default or the ranked recommendedBrowsers list. recommendedBrowsers is a shared var that
 * every Info reads.
 */
package com.prirovia.gateway.base.helpers

import android.content.pm.PackageManager
import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.prirovia.gateway.extensions.defaultBrowser
import com.prirovia.gateway.extensions.getAllBrowsers
import com.prirovia.gateway.extensions.getPackageNameSafe
import com.prirovia.gateway.extensions.isAppInstalled

/**
 * A Helper class that tells the SDK how a broker must be integrated onto this device to remain compatible with
 * our gateway architecture
 */

internal object Compatibility {

    private val mixpanelPropForNoDefaultBrowserOnDevice = "n/a"
    internal val defaultCustomTabServiceBrowser = chromeInfo
    /**
     * Ranked candidates for preferredCTBrowser, where a lower priority wins, so Chrome (1) beats
     * Samsung (2) and Brave (3); reassigning this list changes the choice for every Info.
     */
    internal var recommendedBrowsers: List<BrowserInfo> = listOf(
        chromeInfo,
        samsungBrowserInfo,
        braveBrowserInfo
    )

    /**
     * shouldUseExternalBrowser is true exactly when no browser supports custom tabs. Example:
     * browsers [com.android.chrome], an empty custom-tab list and default "android" give
     * Info(true, "n/a", [com.android.chrome], []).
     */
    internal fun getInfo(packageManager: PackageManager): Info {
        return packageManager.getAllBrowsers().map { it.getPackageNameSafe() }.let { browsers ->
            CustomTabHelper.getBrowsersWithSupport(packageManager).map { it.getPackageNameSafe() }.let { browsersWithImplementation ->
                val defaultBrowser =
                    packageManager.defaultBrowser()
                        ?.getPackageNameSafe()
                // Logs the raw default package, before "android" is mapped below.
                Log.d("Compatibility", "getInfo: ${Info(browsersWithImplementation.isEmpty(), defaultBrowser, browsers, browsersWithImplementation)}")
                Info(
                    browsersWithImplementation.isEmpty(),
                    // The system resolver ("android") means no default browser is set; report it as 'n/a'
                    defaultBrowser?.let { if (defaultBrowser == "android") mixpanelPropForNoDefaultBrowserOnDevice else it },
                    browsers, browsersWithImplementation
                )
            }
        }
    }

    /**
     * Check whether we should perform a broker native login or not
     * Returns a boolean representing whether a native login can be performed for this device and the native login package name
     */
    internal fun nativeLogin(
        isSupported: Boolean, packageManager: PackageManager,
        nativePackageName: String?
    ): Pair<Boolean, BrokerNativeData> {
        val compatibilityInfo = this.getInfo(packageManager)
        // Needs both the support flag and a package name; otherwise it returns (false, no package)
        // without checking installation.
        return if (isSupported && nativePackageName != null) {
            val nativeLoginAppInstalled = packageManager.isAppInstalled(nativePackageName)
            // The device qualifies if it has no custom-tab browser, or if its default browser
            // supports custom tabs, and in either case the app must be installed. Example: with
            // the app installed, a Chrome default in the custom-tab list gives true, but a default
            // missing from that list gives false.
            val compatibleDevice =
                (compatibilityInfo.shouldUseExternalBrowser ||
                        compatibilityInfo.availableBrowsersWithCustomTabs.contains(compatibilityInfo.defaultBrowser)).and(
                    nativeLoginAppInstalled
                )
            // BrokerNativeData still reports installation, so callers can see an installed app on
            // an incompatible device.
            Pair(
                compatibleDevice,
                BrokerNativeData(
                    nativeLoginAppInstalled,
                    nativePackageName
                )
            )
        } else {
            Pair(false, BrokerNativeData(false, null))
        }
    }

    class Info(val shouldUseExternalBrowser: Boolean, val defaultBrowser: String?, val availableBrowsers: List<String?>, val availableBrowsersWithCustomTabs: List<String?>) {

        /**
         * Example: a default of Firefox without custom tabs, with custom tabs available in
         * [com.brave.browser, com.sec.android.app.sbrowser], returns the Samsung package (priority
         * 2 beats 3). The method returns null only when no browser supports custom tabs.
         */
        fun preferredCTBrowser(): String? {
            return when {
                availableBrowsersWithCustomTabs.contains(defaultBrowser) -> defaultBrowser
                else -> {
                    recommendedBrowsers.filter { availableBrowsersWithCustomTabs.contains(it.packageName) }.let {
                        // The first custom-tab browser is the fallback when none of the
                        // recommended browsers is present.
                        if (it.isNotEmpty()) it.minByOrNull { browserInfo -> browserInfo.priority }?.packageName else availableBrowsersWithCustomTabs.firstOrNull()
                    }
                }
            }
        }

        /**
         * Keys mirror the property names, and null values are kept.
         */
        fun toMap() = hashMapOf<String, Any?>(
            "shouldUseExternalBrowser" to shouldUseExternalBrowser,
            "defaultBrowser" to defaultBrowser,
            "availableBrowsers" to availableBrowsers,
            "availableBrowsersWithCustomTabs" to availableBrowsersWithCustomTabs
        )

        /**
         * Ignores this instance's device data: it lists every recommended browser, installed or
         * not, by name and packageName, without priority.
         */
        fun partnerResponseMapOfRecommendedBrowsers(): String {
            val recommended =
                recommendedBrowsers.map { hashMapOf("name" to it.name, "packageName" to it.packageName) }
            return Gson().toJson(hashMapOf("recommendedBrowsers" to recommended))
        }

        override fun toString() = "Compatibility.Info($shouldUseExternalBrowser, $defaultBrowser, \navailableBrowsers=$availableBrowsers, \navailableBrowsersWithCustomTabs=$availableBrowsersWithCustomTabs)"
    }


    data class BrowserInfo(
        @SerializedName("name") val name: String,
        @SerializedName("packageName") val packageName: String,
        @SerializedName("priority") val priority: Int
    )

    /**
     * packageName is null only in nativeLogin's unsupported branch.
     */
    class BrokerNativeData(val isAppInstalled: Boolean, val packageName: String?)
}

private val chromeInfo = Compatibility.BrowserInfo("Chrome", "com.android.chrome", 1)

private val samsungBrowserInfo = Compatibility.BrowserInfo("Samsung", "com.sec.android.app.sbrowser", 2)

private val braveBrowserInfo = Compatibility.BrowserInfo("Brave", "com.brave.browser", 3)
