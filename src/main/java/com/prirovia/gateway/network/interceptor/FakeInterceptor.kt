/*
 * Passes each request down the OkHttp chain unchanged and returns its response.
 */
package com.prirovia.gateway.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class FakeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
