package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for the SafeDK ad-monitoring SDK's logger, which is not rebuilt here: writes to the log.
 */
public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
