/*
 * Pairs a nullable target endpoint with a nullable params string.
 */
package com.prirovia.gateway.data.models

class SmallplugData(
    val targetEndpoint: String?, val params: String?
)
