/*
 * Exception with a fixed message saying the gateway SDK is already initialised.
 */
package com.prirovia.gateway.base.exceptions

class GatewayAlreadyConnectedException : Exception() {
    override val message: String = "Gateway SDK is already initialisedt"
}
