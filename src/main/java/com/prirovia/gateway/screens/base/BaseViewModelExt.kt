/*
 * Builds the JSON string a view model reports, merging caller data with the repository's broker
 * and auth token when the user is connected. Data holding leadId or leadAccepted passes through
 * unchanged. With no data, a connected user gets only token and broker, and anyone else gets null.
 */
package com.prirovia.gateway.screens.base

import com.prirovia.gateway.data.Repository
import com.prirovia.gateway.extensions.getStringSafe
import org.json.JSONObject

fun BaseViewModel.getErrorData(data: String?, gateWayRepo: Repository): String? {
    val toReturn = JSONObject()
    var targetBrokerName = gateWayRepo.currentBrokerName
    // targetBroker is only the fallback when currentBrokerName is null or empty.
    if(targetBrokerName.isNullOrEmpty()) targetBrokerName = gateWayRepo.targetBroker
    val isUserAuthenticated = gateWayRepo.isUserConnected
    return if (!data.isNullOrEmpty()) {
        val dataObject = JSONObject(data)
        if (dataObject.has("leadId") || dataObject.has("leadAccepted")) {
            dataObject.toString()
        } else {
            val broker: String? = dataObject.getStringSafe("broker")
                ?: if (isUserAuthenticated) targetBrokerName else null
            // With org.json, putting a null value removes the key, so a missing broker is omitted
            // rather than written as null.
            toReturn.put("broker", broker)

            val authToken: String? = dataObject.getStringSafe("priroviaAuthToken")
                ?: if (isUserAuthenticated) gateWayRepo.priroviaAuthToken else null

            toReturn.put("priroviaAuthToken", authToken)
            // toBoolean gives true only for "true" in any case, so any other text becomes false.
            if (dataObject.getStringSafe("signup") != null) toReturn.put(
                "signup",
                dataObject.getString("signup").toBoolean()
            )
            //drop the keys already set above
            toReturn.keys().forEach { key ->
                dataObject.remove(key)
            }
            //copy the remaining key-values
            dataObject.keys().forEach { key ->
                toReturn.put(key, dataObject[key])
            }
            // Keys set above were removed from the data before copying, so signup keeps its
            // Boolean instead of being overwritten by the original string.
            toReturn.toString()
        }
    } else {
        if (isUserAuthenticated) {
            toReturn.put("priroviaAuthToken", gateWayRepo.priroviaAuthToken)
            toReturn.put("broker", targetBrokerName)
            toReturn.toString()
        } else {
            null
        }
    }
}
