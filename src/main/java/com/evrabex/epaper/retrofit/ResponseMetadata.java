package com.evrabex.epaper.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Status and message that every API answer carries; status 1 means success.
 */
public class ResponseMetadata {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
