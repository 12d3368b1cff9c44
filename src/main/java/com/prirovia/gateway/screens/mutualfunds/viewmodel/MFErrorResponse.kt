/*
 * An unsuccessful partner response that carries an error code and message alongside optional data.
 */
package com.prirovia.gateway.screens.mutualfunds.viewmodel

class MFErrorResponse(val errorCode: Int, val errorMessage: String, private val data: String?): SdkPartnerResponse(false, data){
    override fun getData(): String? {
        return data
    }
}
