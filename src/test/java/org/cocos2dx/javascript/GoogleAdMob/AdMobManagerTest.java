/*
 * Runs the shared AdMobManager against a Robolectric AppActivity. start() builds and resumes the
 * activity, then hands the manager the layout that holds the engine's GL view. Loads and
 * dismissals are posted, so each test idles the main looper before it asserts. Results are read
 * back from the banner container, the latest toast and log lines, with script calls seen under the
 * Cocos2dxJavascriptJavaBridge tag.
 */
package org.cocos2dx.javascript.GoogleAdMob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.List;

import onet.zikgame.tripeaks.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * AdMobManager's public calls, made by another caller after Android has started AppActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest {
    private AppActivity activity;
    /**
     * getInstance gives every test the same manager, which is why start() initialises it again
     * with each new activity.
     */
    private AdMobManager manager = AdMobManager.getInstance();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The cast expects the engine's GL view to sit in a FrameLayout; otherwise start() fails
        // with ClassCastException.
        manager.init(activity, (FrameLayout) activity.getGLSurfaceView().getParent());
    }

    private static boolean logged(String tag, String message) {
        // Compares whole messages, so a message that only contains the text does not count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    private ViewGroup bannerContainer() {
        return activity.findViewById(R.id.banner);
    }

    @Test
    public void bannerLandsInTheContainerAndShowsAndHides() {
        manager.initBannerAd("ca-app-pub-0000000000000000/0000000003");
        ShadowLooper.idleMainLooper();
        assertTrue(bannerContainer().getChildAt(0) instanceof AdView);
        // A loaded banner stays invisible until showBannerAd.
        assertEquals(View.INVISIBLE, bannerContainer().getVisibility());
        manager.showBannerAd("ca-app-pub-0000000000000000/0000000003");
        assertEquals(View.VISIBLE, bannerContainer().getVisibility());
        manager.hideBannerAd();
        assertEquals(View.INVISIBLE, bannerContainer().getVisibility());
    }

    @Test
    public void bannerThatFailsToLoadLeavesTheContainerAsItWas() {
        // An empty unit id does not load, and the container keeps its single earlier child.
        manager.initBannerAd("");
        ShadowLooper.idleMainLooper();
        assertEquals(1, bannerContainer().getChildCount());
        assertFalse(bannerContainer().getChildAt(0) instanceof AdView);
    }

    @Test
    public void interstitialShowsOnceCachedAndOnlyLogsBefore() {
        manager.showInterAd("ca-app-pub-0000000000000000/0000000002");
        // Before any init, showing the interstitial only logs that it was not loaded.
        assertTrue(logged("TAG", "The interstitial wasn't loaded yet."));

        manager.initInterAd("ca-app-pub-0000000000000000/0000000002");
        ShadowLooper.idleMainLooper();
        manager.showInterAd("ca-app-pub-0000000000000000/0000000002");
        ShadowLooper.idleMainLooper();
        assertTrue(logged("InterstitialAd", "show"));
        assertTrue(logged("TAG", "The interstitial ad was dismissed."));
    }

    @Test
    public void rewardReachesTheGameWithTheUnitShown() {
        manager.initRewardedAd("ca-app-pub-0000000000000000/0000000001");
        ShadowLooper.idleMainLooper();
        manager.showRewardedVideo("ca-app-pub-0000000000000000/0000000001");
        ShadowLooper.idleMainLooper();
        // JSONObject writes the slash in the unit id as \/, so the expected text has \\/ in Java
        // source.
        assertEquals(List.of("ADS_VIDEO('{\"Code\":\"0\",\"PlacementId\":\"ca-app-pub-0000000000000000\\/0000000001\"}')"),
                ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(item -> item.msg).toList());
    }

    @Test
    public void rewardedAdThatFailsToShowIsReplaced() {
        String first = "ca-app-pub-0000000000000000/0000000011";
        String second = "ca-app-pub-0000000000000000/0000000012";
        manager.initRewardedAd(first);
        manager.initRewardedAd(second);
        ShadowLooper.idleMainLooper();
        // The dismissals reload the unit shown last, so the first unit keeps an ad already shown.
        manager.showRewardedVideo(first);
        manager.showRewardedVideo(second);
        ShadowLooper.idleMainLooper();
        // The first unit's ad was already shown and not reloaded, so this show fails and logs
        // that.
        manager.showRewardedVideo(first);
        ShadowLooper.idleMainLooper();
        assertTrue(logged("TAG", "createAndLoadRewardedAd The ad failed to show."));
        // Once the failure has replaced the first unit's ad, showing that unit pays out again.
        manager.showRewardedVideo(first);
        ShadowLooper.idleMainLooper();
        List<String> calls = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(item -> item.msg).toList();
        // Two rewards come from the first round and one from the replaced ad; the failed show sent
        // none.
        assertEquals(3, calls.size());
        assertTrue(calls.get(2).contains("0000000011"));
    }

    @Test
    public void rewardedUnitWithNoAdShowsLoadingToast() {
        manager.showRewardedVideo("ca-app-pub-0000000000000000/0000000009");
        // A unit that was never initialised shows the Loading... toast.
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
    }
}
