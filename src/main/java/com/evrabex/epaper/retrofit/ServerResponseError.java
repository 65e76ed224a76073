/*
 * Checked exception whose detail message is the text given to the constructor.
 */
package com.evrabex.epaper.retrofit;

public class ServerResponseError extends Exception {

    public ServerResponseError(String message) {
        super(message);

    }
}
