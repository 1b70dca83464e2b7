/*
 * A lazily created singleton that reports device identity and app version data, and opens a text
 * share chooser, all through the Context stored by init. init must run before any other instance
 * call. Without it, getDeviceInfo falls back to a random id, checkPermission returns false,
 * getVersionCode and getVersionName return defaults, and the share path hits a null Context.
 * getDeviceInfo combines the brand, the MAC from getMac and the best available id. Both getMac and
 * the id lookup consult checkPermission before reading permission-guarded system services.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Shared instance, created by the first getInstance call and returned by every later one.
     */
    private static DeviceInfo mInstace;
    /**
     * Context set by init and used by every system-service, permission, package and share call;
     * null until init runs.
     */
    private Context mainActive = null;

    public static DeviceInfo getInstance() {
        if (mInstace == null) {
            mInstace = new DeviceInfo();
        }
        return mInstace;
    }

    /**
     * Returns a JSON string with deviceName, mac and device_id. The id falls back from ANDROID_ID
     * to the telephony id, and to the latter only when READ_PHONE_STATE is granted. With no
     * ANDROID_ID and no permission, device_id equals the mac value.
     */
    public String getDeviceInfo() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        try {
            TelephonyManager tm = (TelephonyManager) mainActive.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = Settings.Secure.getString(mainActive.getContentResolver(), Settings.Secure.ANDROID_ID);

            // Fall back to the telephony device id when no Android id is available
            if (TextUtils.isEmpty(deviceId) && checkPermission(Manifest.permission.READ_PHONE_STATE)) {
                deviceId = tm.getDeviceId();
            }

            jsonObject.put("deviceName", Build.BRAND);
            String mac = getMac();
            jsonObject.put("mac", mac);

            jsonObject.put("device_id", TextUtils.isEmpty(deviceId) ? mac : deviceId);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null Context before init, sets device_id to a fresh random
            // UUID, so the id differs on each such call. Keys put before the failure stay in the
            // result.
            jsonObject.put("device_id", UUID.randomUUID().toString());
        }

        Log.i("getDeviceInfo", "getDeviceInfo," + jsonObject.toString());
        return jsonObject.toString();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private String getMacByJavaAPI() {
        String strMacAddr = null;
        try {
            // 获取网卡，获取地址
            byte[] b;
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                final NetworkInterface nif = en.nextElement();
                if ("wlan0".equals(nif.getName()) || "eth0".equals(nif.getName())) {
                    b = nif.getHardwareAddress();
                    // Stops at the first matching interface even when its address is missing, so a
                    // later wlan0 or eth0 entry is never tried.
                    if (b == null || b.length == 0) {
                        break;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte value : b) {
                        // Each byte becomes two uppercase hex digits plus a colon. For example,
                        // bytes 0x0A and 0x1B give 0A:1B:, which becomes 0A:1B once the trailing
                        // colon is removed and 0a:1b after lowercasing.
                        sb.append(String.format("%02X:", value));
                    }

                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    strMacAddr = sb.toString();
                    strMacAddr = strMacAddr.toLowerCase(Locale.getDefault());
                    break;
                }
            }
        } catch (Throwable e) {
        }
        return strMacAddr;
    }

    /**
     * Reads the MAC from the current Wi-Fi connection info. Returns an empty string when
     * ACCESS_WIFI_STATE is not granted or an error is thrown, and otherwise whatever getMacAddress
     * returns.
     */
    private String getMacBySystemInterface() {
        String strMacAddr = "";
        try {
            WifiManager mWifiManager = (WifiManager) mainActive.getSystemService(Context.WIFI_SERVICE);
            if (checkPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiInfo info = mWifiManager.getConnectionInfo();
                return info.getMacAddress();
            }
        } catch (Throwable e) {
        }
        return strMacAddr;
    }

    public void init(Context context) {
        this.mainActive = context;
    }

    /**
     * Below Android M only the WifiManager path is used. From M on, the interface scan runs first
     * and WifiManager is the fallback when the scan yields null or empty.
     */
    public String getMac() {
        String strMacAddr = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            strMacAddr = getMacBySystemInterface();
        } else {
            strMacAddr = getMacByJavaAPI();
            if (TextUtils.isEmpty(strMacAddr)) {
                strMacAddr = getMacBySystemInterface();
            }
        }

        return strMacAddr;
    }

    /**
     * Returns false when there is no Context. From M on, checkSelfPermission is invoked
     * reflectively and any failure counts as denied. Earlier versions ask the PackageManager about
     * this app's own package.
     */
    public boolean checkPermission(String permission) {
        if (mainActive == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Method checkSelfMethod = Context.class.getMethod("checkSelfPermission", String.class);
                //noinspection ConstantConditions
                Integer invoke = ((Integer) checkSelfMethod.invoke(mainActive, permission));
                return invoke == PackageManager.PERMISSION_GRANTED;
            } catch (Throwable e) {
                return false;
            }
        } else {
            int result = mainActive.getPackageManager().checkPermission(permission, mainActive.getPackageName());
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Returns the installed versionCode, or 0 when the package lookup throws or no Context is set.
     */
    public Integer getVersionCode() {
        Integer versionCode = 0;
        try {
            PackageManager pm = mainActive.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mainActive.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    /**
     * Returns versionName, or an empty string when it is null or empty or when the lookup throws.
     */
    public String getVersionName() {
        String verName = "";
        PackageManager pm;
        try {
            pm = mainActive.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mainActive.getPackageName(), 0);
            verName = pi.versionName;
            if (verName != null && verName.length() > 0) {
                return verName;
            } else {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return verName;
    }

    /**
     * Sends text as a plain-text ACTION_SEND with subject Share, wrapped in a chooser titled Share
     * and started from the stored Context.
     */
    public void shareInfo(String text) {
        Intent textShareIntent = new Intent();
        textShareIntent.setAction(Intent.ACTION_SEND);
        textShareIntent.setType("text/plain");
        textShareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        textShareIntent.putExtra(Intent.EXTRA_TEXT, text);

        Intent destIntent = Intent.createChooser(textShareIntent, "Share");
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mainActive, destIntent);
    }

    /**
     * Logs the call and ignores a null intent. Otherwise it passes the intent to
     * BrandSafetyUtils.detectAdClick with a fixed package string, then starts the activity from
     * the given context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");

        context.startActivity(intent);
    }

}
