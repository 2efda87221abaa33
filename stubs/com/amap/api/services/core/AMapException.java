// Stand-in for the AMap search SDK (com.amap.api.services): the members this app calls; no AMap service is reached.
package com.amap.api.services.core;

/** A search failure, with the SDK's error code. */
public class AMapException extends Exception {
    /** The SDK's code for a request that could not reach the service. */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1804;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
