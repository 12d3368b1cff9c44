/*
 * Exception with a fixed message asking the caller to call init() first.
 */
package com.prirovia.gateway.base.exceptions

class GatewayNotInitialsedException : Exception() {
    override val message: String = "Gateway SDK not initialised, please call init() first"
}
