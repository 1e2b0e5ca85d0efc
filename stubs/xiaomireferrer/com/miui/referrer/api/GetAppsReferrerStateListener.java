/*
 * Stand-in for the listener interface of Xiaomi's install-referrer library, an optional add-on of
 * the AppsFlyer SDK that no registry here serves. AppsFlyer checks for the library's client class
 * before it uses it (it is absent, so that source is skipped), but a JVM loads AppsFlyer's
 * listener class, which implements this interface, on AppsFlyer's start.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
