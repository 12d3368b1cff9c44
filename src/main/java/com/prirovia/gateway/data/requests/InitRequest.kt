/*
 * Request body that carries an auth token under the JSON key authToken.
 */
package com.prirovia.gateway.data.requests

import com.google.gson.annotations.SerializedName

data class InitRequest(@SerializedName("authToken") val authToken: String)
