package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK, whose server can't be reached here: each call writes one
 * log line naming the call and its values.
 */
public class UMConfigure {
    static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        // pushSecret is ignored here; Umeng's SDK uses it for push.
        Log.i(TAG, "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled " + enabled);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.i(TAG, "setProcessEvent " + enabled);
    }
}
