/*
 * Gson model of the forceupdate answer: an app info object holding a version string and an integer
 * force flag. Both toString methods give a readable dump for logging.
 */
package com.evrabex.epaper.splash;

import com.evrabex.epaper.retrofit.ResponseMetadata;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of "forceupdate": the store's version code and whether updating is forced.
 */
public class ForceUpdateModel extends ResponseMetadata {

    @SerializedName("app_info")
    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public String toString() {
        return "ForceUpdateModel{appInfo=" + appInfo + '}';
    }

    public static class AppInfo {
        /**
         * Kept as a string, so a caller comparing it with an installed version code has to parse
         * it.
         */
        @SerializedName("android_version")
        private String androidVersion;
        /**
         * An int rather than a boolean; which value means forced is decided by the caller.
         */
        @SerializedName("force_update")
        private int forceUpdate;

        public String getAndroidVersion() {
            return androidVersion;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        @Override
        public String toString() {
            return "AppInfo{androidVersion='" + androidVersion + "', forceUpdate=" + forceUpdate + '}';
        }
    }
}
