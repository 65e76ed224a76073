/*
 * Checked exception without a detail message, so getMessage returns null.
 */
package com.evrabex.epaper.retrofit;

public class NullResponseError extends Exception {

    public NullResponseError() {
        super();

    }
}
