/*
 * Carries a failure reported by a gateway web page, keeping the page's status, numeric code and
 * error text.
 */
package com.prirovia.gateway.base.Session;

/**
 * An error a gateway web page reported with its transaction status.
 */
public class WebException extends Exception {
    private static final String USER_CANCELLED = "USER_CANCELLED";

    private final String status;
    private final int code;
    private final String error;

    public WebException(String status, int code, String error) {
        super(error);
        this.status = status;
        this.code = code;
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    /**
     * equals on the constant makes a null status give false, not a NullPointerException.
     */
    public boolean isUserCancelled() {
        return USER_CANCELLED.equals(status);
    }
}
