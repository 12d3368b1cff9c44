/*
 * Narrows the installed browsers to those with a Custom Tabs service.
 */
package com.prirovia.gateway.base.helpers

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.browser.customtabs.CustomTabsService
import com.prirovia.gateway.extensions.getAllBrowsers
import com.prirovia.gateway.extensions.getPackageNameSafe

internal object CustomTabHelper {
    /**
     * The installed browsers that offer a Custom Tabs service.
     */
    fun getBrowsersWithSupport(packageManager: PackageManager): List<ResolveInfo> =
        packageManager.getAllBrowsers().filter {
            // A browser counts only if some service in its own package answers the Custom Tabs
            // connection action.
            val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(it.getPackageNameSafe())
            packageManager.resolveService(serviceIntent, 0) != null
        }
}
