package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLovin MAX SDK's privacy settings: the consent is written to the log.
 */
public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        // Nothing is stored here, unlike the SDK.
        Log.i(AppLovinSdk.TAG, "setHasUserConsent " + hasUserConsent);
    }
}
