package com.prirovia.gateway.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * The error a transaction ended with, as the gateway reports it.
 */
public class GatewaySdkError {
    @SerializedName("value")
    private boolean value;
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;

    public boolean getValue() {
        return value;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
