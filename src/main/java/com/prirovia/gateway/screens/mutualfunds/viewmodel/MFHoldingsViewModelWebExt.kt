/*
 * Turns a polled mutual-fund transaction status, plus any web exception, into the
 * SdkPartnerResponse that setTransactionStatus stores. The checks run in a fixed order: user
 * cancellation, success, transaction error, web exception, then the INITIALIZED or USED status.
 * Anything else falls back to API_ERROR.
 */
package com.prirovia.gateway.screens.mutualfunds.viewmodel

import com.google.gson.Gson
import com.prirovia.gateway.base.Session.WebException
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.models.PollStatusResponse
import com.prirovia.gateway.data.models.PriroviaTransaction
import com.prirovia.gateway.extensions.getJSONObjectSafe
import com.prirovia.gateway.extensions.getStringSafe
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import org.json.JSONObject

internal fun MFHoldingsViewModel.getMfResponse(mfTransactionStatus: PollStatusResponse<PriroviaTransaction>, webException: WebException?): SdkPartnerResponse {
    // User cancellation wins even when the polled transaction has already succeeded.
    if(webException?.isUserCancelled() == true){
        return MFErrorResponse(webException.getCode(), webException.getError(), null)
    }

    if(mfTransactionStatus.transaction?.isSuccess() == true){
        val gson = Gson()
        // The success object is round-tripped through Gson so it can be read as a JSONObject.
        val encodedSuccessString = gson.toJson(mfTransactionStatus.transaction?.success)
        val decodeSuccessResponse = JSONObject(encodedSuccessString)
        val decodeSuccessObject = JSONObject()
        decodeSuccessObject.put("transactionId", mfTransactionStatus.transaction?.transactionId)
        decodeSuccessObject.put("notes", decodeSuccessResponse.getStringSafe("notes"))
        // Flatten the entries of the "data" object into the response
        val successData = decodeSuccessResponse.getJSONObjectSafe("data")
        // Entries are put after transactionId and notes, so a data key with either name replaces
        // that value; absent data adds nothing.
        successData?.keys()?.forEach { key ->
            decodeSuccessObject.put(key, successData.get(key))
        }
        return  MFSuccessResponse(PriroviaGatewaySdk.Result.MF_HOLDINGS_IMPORT, decodeSuccessObject.toString())
    }

    else if(mfTransactionStatus.transaction?.isError() == true){
        // A missing error code becomes 0 and a missing message becomes an empty string.
        return  MFErrorResponse(mfTransactionStatus.transaction?.error?.code ?: 0, mfTransactionStatus.transaction?.error?.message ?: "", null)
    }

    return if(webException != null) {
        MFErrorResponse(webException.getCode(), webException.getError(), null)
    } else{
        // With no web exception, status INITIALIZED or USED selects the matching CLOSED_CHROME_TAB
        // error; any other status, or no transaction, gives API_ERROR.
        if(mfTransactionStatus.transaction?.status == "INITIALIZED"){
            MFErrorResponse(SdkConstants.ErrorMap.CLOSED_CHROME_TAB_INITIALIZED.getCode(), SdkConstants.ErrorMap.CLOSED_CHROME_TAB_INITIALIZED.getError(), null)
        }
        else if(mfTransactionStatus.transaction?.status == "USED"){
            MFErrorResponse(SdkConstants.ErrorMap.CLOSED_CHROME_TAB_USED.getCode(), SdkConstants.ErrorMap.CLOSED_CHROME_TAB_USED.getError(), null)
        }
        else{
            MFErrorResponse(SdkConstants.ErrorMap.API_ERROR.getCode(), SdkConstants.ErrorMap.API_ERROR.getError(), null)
        }
    }
}
