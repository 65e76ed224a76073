/*
 * Stand-in for the Facebook Audience Network SDK class of the same name, which is not served in
 * the version this app calls: only the members the app calls.
 */
package com.facebook.ads;

public class AdError {

    public static final int LOAD_TOO_FREQUENTLY_ERROR_CODE = 1002;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
