/*
 * Base type for partner results: a success flag plus optional string data.
 */
package com.prirovia.gateway.screens.mutualfunds.viewmodel

abstract class SdkPartnerResponse(val success: Boolean, private val data: String?) {
    open fun getData(): String?{
        return data;
    }

    companion object
}
