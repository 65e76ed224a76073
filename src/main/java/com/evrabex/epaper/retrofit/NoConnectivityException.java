/*
 * Extends IOException so an OkHttp interceptor can throw it; the message is fixed.
 */
package com.evrabex.epaper.retrofit;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return "Please check your internet connection and try again.";
    }
}
