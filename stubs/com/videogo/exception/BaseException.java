// Stand-in for the EZVIZ (Ezviz open platform) SDK (com.videogo): the members this app calls; no camera cloud is reached.
package com.videogo.exception;

/** An SDK call's failure; {@link #getObject()} carries the error code. */
public class BaseException extends Exception {

    /** The error details. */
    public static class ErrorInfo {
        public int errorCode;
        public String description;
    }

    private final ErrorInfo object = new ErrorInfo();

    public BaseException(String message, int errorCode) {
        super(message);
        object.errorCode = errorCode;
        object.description = message;
    }

    public ErrorInfo getObject() {
        return object;
    }
}
