/*
 * Holds a gateway token and a CSRF token, either of which may be null.
 */
package com.prirovia.gateway.data.models

data class InitialisationResponse(val gatewayToken: String?, val csrf: String?)
