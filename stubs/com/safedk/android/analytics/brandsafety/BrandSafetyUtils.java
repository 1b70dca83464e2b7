package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

import com.safedk.android.utils.Logger;

/**
 * Stand-in for the SafeDK ad-monitoring SDK, which is not rebuilt here: with no SafeDK server to
 * report to, a started intent that may be an ad click is written to the log.
 */
public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String packageName) {
        Logger.d("detectAdClick " + packageName + " " + intent.getAction());
    }
}
