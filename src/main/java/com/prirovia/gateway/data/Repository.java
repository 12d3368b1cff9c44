package com.prirovia.gateway.data;

import com.prirovia.gateway.data.crashLog.CrashLogRequest;
import com.prirovia.gateway.data.models.PollStatusResponse;
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse;
import com.prirovia.gateway.data.models.PriroviaTransaction;
import com.prirovia.gateway.network.Result;

/**
 * The session state and calls that screens and the crash logger read from the gateway
 * repository. Declared in Java so that callers may use either the getter or the property form.
 */
public interface Repository {
    String getCurrentGateway();

    String getBuildType();

    String getTransactionId();

    void setTransactionId(String transactionId);

    boolean isUserConnected();

    String getCurrentBrokerName();

    String getTargetBroker();

    void setTargetBroker(String targetBroker);

    String getPriroviaAuthToken();

    PollStatusResponse<PriroviaTransaction> getCurrentTransactionIdStatus();

    void setCurrentTransactionIdStatus(PollStatusResponse<PriroviaTransaction> status);

    /**
     * Blocks until the gateway answers: call it off the main thread.
     */
    Result<PriroviaGatewayDataResponse> logCrash(String gatewayName, CrashLogRequest crashLogRequest);
}
