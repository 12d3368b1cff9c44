package com.prirovia.gateway.base.Session

import com.prirovia.gateway.data.SdkConstants

object Global {
    const val DEVICE_TYPE = "android"
    const val LEPRECHAUN = "leprechaun"

    /**
     * The environment the SDK was set up for; the network modules read its API URLs when the
     * component is built.
     */
    @JvmStatic
    var environment: SdkConstants.Environment = SdkConstants.Environment.PRODUCTION

    object UrlProvider {
        object Assets {
            fun partnerLogo(gatewayName: String, isHeader: Boolean): String =
                "${environment.mfTxnBaseUrl}assets/partners/$gatewayName/logo${if (isHeader) "_header" else ""}.png"
        }
    }
}
