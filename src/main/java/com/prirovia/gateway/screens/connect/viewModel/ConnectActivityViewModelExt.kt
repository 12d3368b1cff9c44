/*
 * Builds the query string and base URL for a gateway transaction page from the view model's state
 * and a broker config. Both functions read isLeprechaunConnected, which changes the broker value
 * in the query and which base URL is chosen. constructQueryParams starts from "?" and chains
 * appendQueryParameter calls, each returning a new string.
 */
package com.prirovia.gateway.screens.connect.viewModel

import com.prirovia.gateway.base.Session.Global
import com.prirovia.gateway.base.helpers.appendQueryParameter
import com.prirovia.gateway.data.models.BrokerConfig
import com.prirovia.gateway.screens.connect.repo.GateWayRepo

fun ConnectActivityViewModel.constructQueryParams(
    brokerConfig: BrokerConfig,
    version: String,
    gateWayRepo: GateWayRepo,
    shouldAppendTxnId: Boolean = true,
): String {
    var queryParams = "?"
    queryParams = queryParams.appendQueryParameter(
        "action",
        "gatewaynativetransaction"
    )
    queryParams = queryParams.appendQueryParameter(
        "gateway",
        currentGateway
    )
    queryParams =
        queryParams.appendQueryParameter("deviceType", Global.DEVICE_TYPE)
    queryParams =
        queryParams.appendQueryParameter("v", version)
    queryParams = queryParams.appendQueryParameter(
        "mpId",
        gateWayRepo.mixpanelId
    )
    // When isLeprechaunConnected is true the broker gets a suffix, so broker "x" is sent as "x-"
    // followed by Global.LEPRECHAUN; otherwise it is sent unchanged.
    queryParams =
        queryParams.appendQueryParameter(
            "broker",
            if (isLeprechaunConnected) "${brokerConfig.broker}-${Global.LEPRECHAUN}" else brokerConfig.broker
        )

    // trxid is added by default, and is left out only when the caller passes false.
    if (shouldAppendTxnId) {
        queryParams = queryParams.appendQueryParameter(
            "trxid",
            transactionId
        )
    }

    // The match is a case-sensitive substring check, so any build type whose name contains
    // "staging" adds staging=true.
    if (gateWayRepo.buildType.contains("staging")) {
        queryParams = queryParams.appendQueryParameter("staging", "true")
    }
    return queryParams
}

fun ConnectActivityViewModel.constructBaseUrl(brokerConfig: BrokerConfig): String {
    // An iframe platform yields an empty base URL only without a Leprechaun connection, because a
    // Leprechaun connection returns leprechaunURL whatever isIframePlatform says.
    return if (brokerConfig.isIframePlatform && !isLeprechaunConnected) {
        ""
    } else if (isLeprechaunConnected) {
        brokerConfig.leprechaunURL
    } else {
        brokerConfig.platformURL
    }
}
