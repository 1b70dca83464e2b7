/*
 * Static bridge methods that forward to the DeviceInfo, UMApplication and AppLovinManager
 * singletons, fetching each singleton on every call. Device, version and share calls rely on
 * DeviceInfo.init having run, and analytics calls rely on UMApplication.init; otherwise they
 * return defaults or use a null Context. Ad show and hide calls pass the unit name straight to
 * AppLovinManager.
 */
package org.cocos2dx.javascript;

import android.app.Fragment;

import org.cocos2dx.javascript.GoogleAdMob.AppLovinManager;
import org.json.JSONException;

public class JniUtils extends Fragment {

    /**
     * Returns the JSON from DeviceInfo.getDeviceInfo, whose device_id becomes a random UUID when
     * the lookup fails.
     */
    public static String GetDeviceInfo() throws JSONException {

        return DeviceInfo.getInstance().getDeviceInfo();
    }

    public static int GetAndroidVersion() {

        return android.os.Build.VERSION.SDK_INT;
    }

    public static void hello(String msg) {
        System.out.println("jniutils-----" + msg);
    }

    /**
     * Unboxes the Integer from getVersionCode, which is never null because it defaults to 0.
     */
    public static int GetVersionCode() {
        return DeviceInfo.getInstance().getVersionCode();
    }

    public static String GetVersionName() {
        return DeviceInfo.getInstance().getVersionName();
    }

    /**
     * Empty string until UMApplication.init has stored a channel.
     */
    public static String GetChannel() {
        return UMApplication.getInstance().getChannel();
    }

    public static void InitInterAds(String unit) {
    }

    public static void InterAdsShow(String unit) {
        AppLovinManager.getInstance().showInterAd(unit);
    }

    public static void ShareInfo(String text) {
        DeviceInfo.getInstance().shareInfo(text);
    }

    public static void UMEventCount(String evt) {
        UMApplication.getInstance().UMEventCount(evt);
    }

    /**
     * label must hold an integer, because UMApplication parses it with Integer.parseInt.
     */
    public static void UMEventCountValue(String event, String label) {
        UMApplication.getInstance().UMEventCountValue(event, label);
    }

    public static void UMError(String info) {
        UMApplication.getInstance().UMError(info);
    }

    public static void FailLevel(String level) {
        UMApplication.getInstance().FailLevel(level);
    }

    public static void FinishLevel(String level) {
        UMApplication.getInstance().FinishLevel(level);
    }

    public static void StartLevel(String level) {
        UMApplication.getInstance().StartLevel(level);
    }


    public static void InitVideoAd(String unit) {
    }

    public static void VideoAdsShow(String unit) {
        AppLovinManager.getInstance().showRewardedVideo(unit);
    }

    public static void InitBannerAd(String unit) {
    }

    public static void ShowBannerAd(String unit) {
        AppLovinManager.getInstance().showBannerAd(unit);
    }

    public static void HideBannerAd() {
        AppLovinManager.getInstance().hideBannerAd();
    }

    public static void ShowMRECAd() {
        AppLovinManager.getInstance().showMRECAd();
    }

    public static void HideMRECAd() {
        AppLovinManager.getInstance().hideMRECAd();
    }
}
