/*
 * Exception with a fixed message saying the user is not connected.
 */
package com.prirovia.gateway.base.exceptions

class UserNotConnectedException : Exception() {
    override val message: String = "User is not connected, please call init() first"
}
