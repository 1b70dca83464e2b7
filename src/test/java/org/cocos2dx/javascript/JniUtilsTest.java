/*
 * Starts AppActivity under Robolectric and calls the static JniUtils entry points the game's
 * scripts use, judging each only by what the platform shadows, the views and the stubs' log lines
 * show. The ad stubs and AppLovin initialisation answer by posting to the main looper, so tests of
 * full-screen ads idle it between shows, and the auto-refresh test moves the looper clock forward.
 * controller is kept so a test can pause the running activity. One test builds a second activity,
 * only created, to reach ads that have not loaded.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import onet.zikgame.tripeaks.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs the game's scripts start through JniUtils, after Android has started AppActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class JniUtilsTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        // setup() runs create through resume, so the start-up wiring and the first analytics
        // onResume have happened before each test.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private ViewGroup bannerContainer() {
        return activity.findViewById(R.id.banner);
    }

    private View mrecView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The MREC view is taken to be the last child of the content frame.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static long bannerLoads() {
        // Counts the stub's load lines for the banner unit, so each auto refresh adds exactly one.
        return logs("MaxAdView").stream().filter(m -> m.equals("loaded YOUR_BANNER_AD_UNIT_ID")).count();
    }

    @Test
    public void startShowsEngineViewBannerAndInitialisesAnalytics() {
        assertNotNull(activity.getGLSurfaceView().getParent());
        assertTrue(bannerContainer().getChildAt(0) instanceof MaxAdView);
        assertTrue(mrecView() instanceof MaxAdView);
        assertTrue(logs("UMConfigure").contains("init appkey=YOUR_UMENG_APPKEY channel=GooglePlay deviceType=1"));
        assertTrue(logs("UMGameAgent").contains("init AppActivity"));
        // An exact list: consent is logged only after initialisation has answered, and nothing
        // else logs under this tag.
        assertEquals(List.of("initialized", "setHasUserConsent false"), logs("AppLovinSdk"));
    }

    @Test
    public void deviceInfoReportsDeviceAndAndroidVersion() throws Exception {
        // Robolectric's secure settings now hold the ANDROID_ID that device_id is expected to
        // report.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        JSONObject info = new JSONObject(JniUtils.GetDeviceInfo());
        assertEquals(android.os.Build.BRAND, info.getString("deviceName"));
        assertTrue(info.has("mac"));
        // With ANDROID_ID set and no phone permission, device_id is that id.
        assertEquals("android-id-1", info.getString("device_id"));
        assertEquals(35, JniUtils.GetAndroidVersion());
    }

    @Test
    public void deviceIdFallsBackToTelephonyIdThenMac() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("telephony-1");
        // No ANDROID_ID is set here; while READ_PHONE_STATE is granted, the telephony id is used.
        assertEquals("telephony-1", new JSONObject(JniUtils.GetDeviceInfo()).getString("device_id"));

        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        JSONObject info = new JSONObject(JniUtils.GetDeviceInfo());
        assertFalse(info.getString("mac").isEmpty());
        // With the phone permission denied but Wi-Fi state still granted, device_id falls back to
        // the non-empty MAC.
        assertEquals(info.getString("mac"), info.getString("device_id"));
    }

    @Test
    public void deviceInfoBeforeInitHasNoPermissionOrVersion() throws Exception {
        DeviceInfo info = new DeviceInfo();
        // A DeviceInfo never given an activity reports no permission, version 0 and an empty name,
        // yet still builds a device_id.
        assertFalse(info.checkPermission(Manifest.permission.ACCESS_WIFI_STATE));
        assertEquals(Integer.valueOf(0), info.getVersionCode());
        assertEquals("", info.getVersionName());
        assertEquals(36, new JSONObject(info.getDeviceInfo()).getString("device_id").length());
    }

    @Test
    public void versionComesFromTheManifest() {
        // Expected to match the manifest's versionCode 1 and versionName 1.0.
        assertEquals(1, JniUtils.GetVersionCode());
        assertEquals("1.0", JniUtils.GetVersionName());
    }

    @Test
    public void channelIsTheOneTheStartPassedToAnalytics() {
        // The same channel UMConfigure logged at start, GooglePlay.
        assertEquals("GooglePlay", JniUtils.GetChannel());
    }

    @Test
    public void helloPrintsTheMessage() {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            JniUtils.hello("hi");
        } finally {
            // Restored in finally so a failing call does not leave System.out redirected for later
            // tests.
            System.setOut(out);
        }
        // hello prints jniutils----- followed by the message; trim drops the line break.
        assertEquals("jniutils-----hi", bytes.toString().trim());
    }

    @Test
    public void shareInfoStartsAChooserForPlainText() {
        JniUtils.ShareInfo("my score");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send request as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("my score", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eventsReachAnalytics() {
        JniUtils.UMEventCount("open_shop");
        JniUtils.UMEventCountValue("coins", "12");
        JniUtils.UMError("bad deal");
        List<String> sent = logs("MobclickAgent");
        assertTrue(sent.contains("onEvent open_shop"));
        // The value string is parsed to 12 and sent with no attribute map, which is logged as
        // null.
        assertTrue(sent.contains("onEventValue coins null 12"));
        assertTrue(sent.contains("reportError bad deal"));
        // A value that is not a number throws NumberFormatException out to the caller.
        assertThrows(NumberFormatException.class, () -> JniUtils.UMEventCountValue("coins", "many"));
    }

    @Test
    public void levelsReachGameAnalytics() {
        JniUtils.StartLevel("7");
        JniUtils.FinishLevel("7");
        JniUtils.FailLevel("8");
        // Level ids pass through unchanged as strings.
        assertTrue(logs("UMGameAgent").containsAll(List.of("startLevel 7", "finishLevel 7", "failLevel 8")));
    }

    @Test
    public void sessionReachesAnalyticsWithTheActivity() {
        assertTrue(logs("MobclickAgent").contains("onResume AppActivity"));
        controller.pause();
        // Pausing the controller reaches analytics as onPause with this activity.
        assertTrue(logs("MobclickAgent").contains("onPause AppActivity"));
    }

    @Test
    public void bannerShowsWithAutoRefreshAndHidesWithout() {
        JniUtils.ShowBannerAd("any");
        View banner = bannerContainer().getChildAt(0);
        // Showing makes the banner view itself visible, not only its container.
        assertEquals(View.VISIBLE, banner.getVisibility());
        long loads = bannerLoads();
        // Moving the looper clock forward one refresh period runs exactly one extra load while
        // auto refresh is on.
        ShadowLooper.idleMainLooper(MaxAdView.REFRESH_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(loads + 1, bannerLoads());

        JniUtils.HideBannerAd();
        // Hiding sets the view to GONE and stops auto refresh, so another period adds no load.
        assertEquals(View.GONE, banner.getVisibility());
        ShadowLooper.idleMainLooper(MaxAdView.REFRESH_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(loads + 1, bannerLoads());
    }

    @Test
    public void mrecIsHiddenUntilShown() {
        // The MREC is created at start but kept GONE until ShowMRECAd.
        assertEquals(View.GONE, mrecView().getVisibility());
        JniUtils.ShowMRECAd();
        assertEquals(View.VISIBLE, mrecView().getVisibility());
        JniUtils.HideMRECAd();
        assertEquals(View.GONE, mrecView().getVisibility());
    }

    @Test
    public void interstitialShowsAndTheNextOneLoads() {
        JniUtils.InterAdsShow("any");
        idle();
        // This second show works only because the first ad's onAdHidden reloaded it and idle() ran
        // that load.
        JniUtils.InterAdsShow("any");
        idle();
        assertEquals(2, logs("MaxInterstitialAd").stream().filter(m -> m.startsWith("showAd")).count());
    }

    @Test
    public void rewardedVideoTellsTheGameAndTheNextOneLoads() {
        JniUtils.VideoAdsShow("any");
        idle();
        JniUtils.VideoAdsShow("any");
        idle();
        // One identical script call per showing, each naming the configured rewarded unit.
        assertEquals(List.of("ADS_VIDEO('{\"Code\":\"0\",\"PlacementId\":\"YOUR_REWARDED_AD_UNIT_ID\"}')",
                        "ADS_VIDEO('{\"Code\":\"0\",\"PlacementId\":\"YOUR_REWARDED_AD_UNIT_ID\"}')"),
                logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void fullScreenAdsNotLoadedYetOnlyLogOrToast() {
        // A second activity, only created: the test expects JniUtils to use this activity's ads,
        // which have not loaded yet.
        Robolectric.buildActivity(AppActivity.class).create();
        JniUtils.InterAdsShow("any");
        JniUtils.VideoAdsShow("any");
        assertTrue(logs("AppLovinInterstitialAd").contains("The interstitial wasn't loaded yet."));
        // An interstitial that has not loaded only logs; a rewarded ad that has not loaded shows
        // the toast.
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
    }
}
