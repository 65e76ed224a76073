package com.evrabex.epaper.splash;

/**
 * Fetches the app info used for the force update check.
 */
public interface ForceUpdatePresenter {
    /**
     * The outcome arrives asynchronously through ForceUpdateView.
     */
    void getAppInfo();
}
