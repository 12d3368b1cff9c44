/*
 * Holds the SDK's enums. Two hold code and string pairs for partner errors: 1000s for flow errors,
 * 2000 for API errors, 3000s for native errors. Environment maps each build type to its URLs.
 */
package com.prirovia.gateway.data;

/**
 * Codes and values the SDK hands to partners and sends to the gateway.
 */
public final class SdkConstants {
    private SdkConstants() {}

    /**
     * Three entries share "user_cancelled", so the numeric code, not the error string, tells them
     * apart.
     */
    public enum ErrorMap {
        SDK_INIT_ERROR(1000, "init_sdk"),
        CLOSED_BROKER_CHOOSER(1001, "user_cancelled"),
        CLOSED_CHROME_TAB_INITIALIZED(1002, "user_cancelled"),
        CLOSED_CHROME_TAB_USED(1003, "user_cancelled"),
        INVALID_TRANSACTION_ID(1004, "invalid_transactionId"),
        TRANSACTION_EXPIRED_BEFORE(1005, "transaction_expired"),
        NO_COMPATIBLE_BROWSERS_FOUND(1006, "no_compatible_browser"),
        NO_BROKER_ERROR(1007, "no_broker"),
        API_ERROR(2000, "api_error");

        private final int code;
        private final String error;

        ErrorMap(int code, String error) {
            this.code = code;
            this.error = error;
        }

        public int getCode() {
            return code;
        }

        public String getError() {
            return error;
        }
    }

    public enum NativeError {
        NATIVE_INTERNAL_ERROR(3000, "native_internal_error"),
        SMS_CONSENT_DENIED(3001, "sms_consent_denied"),
        TIMEOUT(3002, "sms_timeout");

        private final int code;
        private final String error;

        NativeError(int code, String error) {
            this.code = code;
            this.error = error;
        }

        public int getCode() {
            return code;
        }

        public String getError() {
            return error;
        }
    }

    public enum ScAssetUniverse {
        EQUITY("EQUITY"),
        MUTUAL_FUND("MUTUAL_FUND");

        private final String value;

        ScAssetUniverse(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Where each build type's APIs and web pages live; the setup call may point them at another
     * host.
     */
    public enum Environment {
        DEVELOPMENT("development", "https://gateway-dev.sdkhost.example/"),
        STAGING("staging", "https://gateway-cf-stag.sdkhost.example/"),
        PRODUCTION("production", "https://gateway.sdkhost.example/");

        private final String buildType;
        /**
         * These three fields are not final because setUrls changes them on the shared constant,
         * and the change lasts for the whole process.
         */
        private String gatewayApiUrl;
        private String configApiUrl;
        private String mfTxnBaseUrl;

        Environment(String buildType, String host) {
            this.buildType = buildType;
            this.gatewayApiUrl = host + "api/";
            this.configApiUrl = host + "config-api/";
            this.mfTxnBaseUrl = host;
        }

        /**
         * The match is exact and case-sensitive, so a null or unknown value, or "Development",
         * falls back to PRODUCTION.
         */
        public static Environment of(String buildType) {
            for (Environment environment : values()) {
                if (environment.buildType.equals(buildType)) return environment;
            }
            return PRODUCTION;
        }

        public String getBuildType() {
            return buildType;
        }

        public String getGatewayApiUrl() {
            return gatewayApiUrl;
        }

        public String getConfigApiUrl() {
            return configApiUrl;
        }

        public String getMfTxnBaseUrl() {
            return mfTxnBaseUrl;
        }

        /**
         * A null argument keeps the current URL, so callers can replace any subset of the three.
         */
        public void setUrls(String gatewayApiUrl, String configApiUrl, String mfTxnBaseUrl) {
            if (gatewayApiUrl != null) this.gatewayApiUrl = gatewayApiUrl;
            if (configApiUrl != null) this.configApiUrl = configApiUrl;
            if (mfTxnBaseUrl != null) this.mfTxnBaseUrl = mfTxnBaseUrl;
        }
    }
}
