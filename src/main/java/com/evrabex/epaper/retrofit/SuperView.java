/*
 * Callbacks for showing a progress indicator with a message, then dismissing it.
 */
package com.evrabex.epaper.retrofit;

public interface SuperView
{
    //region Methods.
    void showProgress(String message);

    void dismissProgress();
    //endregion
}
