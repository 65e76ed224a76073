package com.evrabex.epaper.splash;

import com.evrabex.epaper.retrofit.SuperView;

public interface ForceUpdateView extends SuperView {

    /**
     * Called with a non-null model only.
     */
    void onGetForceUpdateInfoSuccess(ForceUpdateModel info);

    void onForceUpdateInfoError(String msg);

}
