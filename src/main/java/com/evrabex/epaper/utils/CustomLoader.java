package com.evrabex.epaper.utils;

/**
 * What a screen's progress dialog should do, with the message to show.
 */
public class CustomLoader {

    private final LoaderState loaderState;
    private final String msg;

    public CustomLoader(LoaderState loaderState, String msg) {
        this.loaderState = loaderState;
        this.msg = msg;
    }

    public LoaderState getLoaderState() {
        return loaderState;
    }

    public String getMsg() {
        return msg;
    }
}
