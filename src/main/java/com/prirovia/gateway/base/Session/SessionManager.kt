package com.prirovia.gateway.base.Session

/**
 * The state of one SDK session: the gateway and build type it was set up for, and what init and
 * the running transaction stored.
 */
class SessionManager {
    var gateway: String = ""
    var BUILD_VARIANT: String = ""
    var sdkType: String = "android"
    var gatewayToken: String = ""
    var csrf: String = ""
    var isConnected: Boolean = false
    var advertisingId: String = ""
    var mixpanelId: String = ""
    var showOrders: Boolean = false
    val allowedBrokers: HashMap<String, Any> = hashMapOf()
}
