/*
 * Stand-in for the Facebook Audience Network SDK class of the same name, which is not served in
 * the version this app calls: only the members the app calls.
 */
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {

    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
