/*
 * Rebuilds each outgoing request with two session headers that are read at send time, so a token
 * changed in SessionManager reaches the very next request.
 */
package com.prirovia.gateway.network.interceptor

import com.prirovia.gateway.base.Session.SessionManager
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Adds the session's gateway token and csrf to every gateway API request.
 */
class GatewayInterceptor @Inject constructor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value of the same name rather than adding a second one.
        val request = chain.request().newBuilder()
            .header("x-gateway-authtoken", sessionManager.gatewayToken)
            .header("x-csrf-token", sessionManager.csrf)
            .build()
        return chain.proceed(request)
    }
}
