/*
 * Stand-in for the Facebook Audience Network SDK class of the same name, which is not served in
 * the version this app calls: only the members the app calls.
 */
package com.facebook.ads;

public interface Ad {
}
