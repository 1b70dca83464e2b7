/*
 * Drives Google Mobile Ads banner, interstitial and rewarded units for the game activity through
 * one shared instance that is created on first use. init must run first: it stores the activity
 * and frame, starts the AppLovin SDK with the max mediation provider, and inflates the layout
 * whose banner container later holds each loaded AdView. Each load request is issued on the UI
 * thread. Each ad kind keeps its own failure counter, so a failed load is retried after ten
 * seconds until the count reaches adFailedLoadTimes, and a success resets it. Rewarded ads are
 * kept per unit id in rewardedMap, and an earned reward is reported to the script side as JSON
 * through mApp.callJSfunc.
 */
package org.cocos2dx.javascript.GoogleAdMob;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import onet.zikgame.tripeaks.R;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AdMobManager {
    AppActivity mApp;
    FrameLayout mFrameLayout;
    AdRequest adRequest;
    //在谷歌申请的广告单元ID主要区分视频激励广告
    private static String AD_VIDEO_ID = "ca-app-pub-0000000000000000/0000000001";
    /**
     * Overwritten by initInterAd. It is only read as the PlacementId put into the JSON built when
     * an interstitial is shown.
     */
    private static String AD_Inter_ID = "ca-app-pub-0000000000000000/0000000002";
    private String AD_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000003";
    //广告实例
    private static AdMobManager mInstace;
    //用于插屏
    private InterstitialAd mInterstitialAd;
    //View
    private FrameLayout adContainerView;

    private Context mainActive = null;
    // 最大几次调用刷新广告数量
    private int adFailedLoadTimes = 3;

    static final String TAG = "AdMob";

    /**
     * 静态获取实例
     *
     * @return
     */
    public static AdMobManager getInstance() {
        // The instance is kept for the rest of the process. Timer tasks and ad callbacks reach the
        // shared state through this same instance, not through a captured reference.
        if (mInstace == null) {
            mInstace = new AdMobManager();
        }
        return mInstace;
    }

    private static boolean isVideoRewarded, isVideoClose;

    /**
     * Must run before any other method, because mApp, mFrameLayout and adContainerView are set
     * only here or in creatrView, and later calls use them without checks.
     */
    public void init(AppActivity app, FrameLayout frameLayout) {
        this.mApp = app;
        this.mainActive = app.getApplicationContext();
        this.mFrameLayout = frameLayout;
        // The mediation provider is set before initialization. The listener is empty, so nothing
        // below waits for the SDK to finish starting.
        AppLovinSdk.getInstance( mApp ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( mApp, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
        // Runs right away rather than after SDK initialization, so the banner container exists
        // before initBannerAd can be called.
        this.creatrView();
    }

    private boolean isPlay = false;

    /**
     * A null value marks a unit whose load failed or whose ad was shown and cleared. Keeping the
     * key lets reloadRewardedAd still find that unit.
     */
    private HashMap<String, RewardedAd> rewardedMap = new HashMap<>();

    public void  creatrView() {
        mApp.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        View expressView = LayoutInflater.from(mApp).inflate(R.layout.activity_native_express, null);
        // The layout is added before the lookup below, because findViewById on the activity only
        // finds R.id.banner once it is part of the activity's view tree.
        mFrameLayout.addView(expressView);
        this.adContainerView = mApp.findViewById(R.id.banner);
        GLSurfaceView surfaceView = mApp.getGLSurfaceView();
        SurfaceHolder holder = surfaceView.getHolder();
        // Gives the game's GL surface a translucent pixel format, with an alpha channel.
        holder.setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * Returns an anchored adaptive banner size for the container width, in dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = mApp.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = this.adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by density and truncating. For example, 1080 px at
        // density 2.75 gives 392.72, which the cast turns into 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mApp, adWidth);
    }

    private String mCurrentBannerId = "";
    /**
     * Holds the view of the most recent load. The failure callback sets it to null, and a delayed
     * retry only starts a new load while it is still null.
     */
    private AdView mCurrentAdView = null;
    private int bannerFailTimes = 0; // banner失败次数

    public void initBannerAd(String bannerId) {
        this.mCurrentBannerId = bannerId;

        Log.i(TAG, "initBannerAd..." + bannerId);
        // Posting to the container runs the load on the UI thread.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
               // The container is hidden right after the load is requested, so a banner that
               // arrives later stays invisible until showBannerAd is called.
               adContainerView.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void loadBanner() {
        Log.i(TAG, "loadBanner...");
        // Each call builds a fresh AdView and makes it current. The callbacks below act on
        // whatever mCurrentAdView holds when they fire, which a later call may already have
        // replaced.
        AdView adView = new AdView(this.mApp);
        mCurrentAdView = adView;
        adView.setAdUnitId(mCurrentBannerId);

        AdSize adSize = getAdSize();
        mCurrentAdView.setAdSize(adSize);

        // 加载广告

        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mCurrentAdView.loadAd(adRequest);
                mCurrentAdView.setAdListener(new AdListener() {
                    /**
                     * banner 加载失败
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i(TAG, "initBannerAd onAdFailedToLoad");
                        // Clearing the reference lets the delayed task below tell whether a newer
                        // load has started since this failure.
                        mCurrentAdView = null;
                        // With adFailedLoadTimes at 3, failures seen at counts 0, 1 and 2 each
                        // schedule a retry 10000 ms later, and that retry raises the count before
                        // loading. The failure seen at count 3 schedules nothing, so a banner gets
                        // one load plus at most three retries.
                        if (bannerFailTimes < adFailedLoadTimes) {
                            Timer timer = new Timer();
                            TimerTask timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    // Cancelling the Timer inside its own task ends its thread
                                    // after this single run.
                                    timer.cancel();
                                    bannerFailTimes++;
                                    // Skips the retry if another load has set a new view in the
                                    // meantime.
                                    if (mCurrentAdView == null) {
                                        AdMobManager.getInstance().loadBanner();
                                    }
                                }
                            };
                            timer.schedule(timerTask, 1000 * 10);
                        }
                    }

                    /**
                     * banner 加载完成
                     */
                    @Override
                    public void onAdLoaded() {
                        // Removing the old children first leaves only the newest banner in the
                        // container.
                        adContainerView.removeAllViews();
                        adContainerView.addView(mCurrentAdView);
                        Log.i(TAG, "reloadBanner完成加载");

                        // A success gives the next run of failures the full retry allowance again.
                        bannerFailTimes = 0;
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
            }
        });
    }

    public void hideBannerAd() {
        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the container's visibility changes. The AdView is neither removed nor
                // destroyed.
                adContainerView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void showBannerAd(String bannerId) {
        // The id is only checked for null. Any non-null value shows the same container, whichever
        // unit it names.
        if (null == bannerId) return;
        // 显示
        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adContainerView.setVisibility(View.VISIBLE);
            }
        });

    }

    /****************************************Interstitial插屏************************************************/
    private String interUnitId = "";
    /**
     * reloadInterAd raises this count each time it retries, and a successful load resets it to 0.
     */
    private int interFailTimes = 0; // inter失败次数

    /**
     * 初始化插屏广告
     */
    public void initInterAd(String interId) {
        // A load starts only when no interstitial is held. If one is already held, a second call
        // only changes the id reported as PlacementId.
        AD_Inter_ID = interId;
        if (mInterstitialAd == null) {
            loadInterAd(interId);
        }
    }

    /**
     * 重新刷插屏广告
     */
    private void reloadInterAd() {
        // Called from a Timer thread. It loads only if no ad arrived in the meantime, and counting
        // the retry here is what ends the chain at adFailedLoadTimes.
        if (AdMobManager.getInstance().mInterstitialAd == null) {
            // Uses interUnitId, the id from the last loadInterAd call that got past its null
            // check.
            AdMobManager.getInstance().loadInterAd(interUnitId);
            interFailTimes++;
        }
    }

    public void loadInterAd(String interId) {
        Log.i("TAG", "loadInterAd start..." + interId);
        // A null id returns before interUnitId is updated, so any later retry keeps using the
        // previous id.
        if (interId == null) return;
        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(mApp, interId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interFailTimes = 0;
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        AdMobManager.getInstance().mInterstitialAd = interstitialAd;
                        Log.i("TAG", "interstitial onAdLoaded");

                        // Both the dismiss and the failed-show callbacks clear the held ad, so
                        // showInterAd never shows the same ad twice. A new one is loaded only by a
                        // later initInterAd or loadInterAd call.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        AdMobManager.getInstance().mInterstitialAd = null;
                                        Log.d("TAG", "The interstitial ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        AdMobManager.getInstance().mInterstitialAd = null;
                                        Log.d(TAG, "The interstitial ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The interstitial ad was shown.");

                                        JSONObject obj = new JSONObject();
                                        try {
                                            Log.i(TAG, "finish result: ");
                                            obj.put("Code", "0");
                                            obj.put("PlacementId", AD_Inter_ID);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // Clearing the field lets reloadInterAd's null check pass when the retry
                        // fires.
                        mInterstitialAd = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        Log.i("loadInterAd", error);
                        // Uses the same cap as the banner. Failures at counts 0, 1 and 2 each
                        // schedule a reload 10 seconds later, so at most three retries follow the
                        // first load.
                        if (interFailTimes < adFailedLoadTimes) {
                            Timer timer = new Timer();
                            TimerTask timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    //10秒后重新加载
                                    AdMobManager.getInstance().reloadInterAd();

                                }
                            };
                            timer.schedule(timerTask, 1000 * 10);
                        }

                    }
                });
            }
        });
        // Set on the calling thread right after the load is posted, so it is in place before any
        // 10-second retry reads it.
        interUnitId = interId;
    }

    public void showInterAd(String interId) {
        Log.i(TAG, "The interstitial showInterAd.");
        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The interId argument is not read. Whatever interstitial is held goes, with the
                // activity, to SpecialsBridge.interstitialAdShow. If none is held, the only result
                // is a log line.
                if (AdMobManager.getInstance().mInterstitialAd != null) {
                    SpecialsBridge.interstitialAdShow(AdMobManager.getInstance().mInterstitialAd, mApp);
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    /****************************************reward激励视频***************************************************/
    /**
     * 最大几次调用刷新广告数量 -------- 记录失败次数
     */
    private HashMap<String, Integer> videoFailTimes = new HashMap();

    public void initRewardedAd(String videoId) {
        // Resets the unit's failure count before loading. The failure callback unboxes this entry,
        // so a unit should be registered here before any other load call.
        videoFailTimes.put(videoId, 0);
        this.createAndLoadRewardedAd(videoId);
    }

    public void createAndLoadRewardedAd(String videoId) {
        Log.i("TAG", "createAndLoadRewardedAd start...");
        if (videoId == null || videoId.equals("")) return;
        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("AdMob", "showRewardedVideo rewardedAd.isLoaded: " + videoId);
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(mApp, videoId,
                        adRequest, new RewardedAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error.
                                Log.i(TAG, loadAdError.getMessage());
                                AdMobManager.getInstance().rewardedMap.put(videoId, null);
                                // A unit with no videoFailTimes entry makes this unboxing throw
                                // NullPointerException. With the cap at 3, a unit gets at most
                                // three retries after its first load.
                                if (AdMobManager.getInstance().videoFailTimes.get(videoId) < adFailedLoadTimes) {
                                    Timer timer = new Timer();
                                    TimerTask timerTask = new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer.cancel();
                                            //10秒后重新加载
                                            mApp.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdMobManager.getInstance().reloadRewardedAd(videoId);
                                                }
                                            });
                                        }
                                    };
                                    timer.schedule(timerTask, 1000 * 10);
                                }

                                String error =
                                        String.format(
                                                "createAndLoadRewardedAd domain: %s, code: %d, message: %s",
                                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                                Log.i("createAndLoadRewardedAd", error);

                            }

                            @Override
                            public void onAdLoaded(@NonNull RewardedAd ad) {
                                // A success stores the ad under its unit and resets that unit's
                                // failure count.
                                AdMobManager.getInstance().rewardedMap.put(videoId, ad);
                                AdMobManager.getInstance().videoFailTimes.put(videoId, 0);
                                Log.i("TAG", "onAdLoaded");

                                ad.setFullScreenContentCallback(
                                        new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                Log.d("TAG", "createAndLoadRewardedAd The ad was dismissed." + "" + AD_VIDEO_ID);
                                                // Dismissal clears and reloads the unit held in
                                                // AD_VIDEO_ID, which is the id last passed to
                                                // showRewardedVideo, not videoId.
                                                AdMobManager.getInstance().rewardedMap.put(AD_VIDEO_ID, null);
                                                AdMobManager.getInstance().createAndLoadRewardedAd(AD_VIDEO_ID);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                Log.d("TAG", "createAndLoadRewardedAd The ad failed to show.");
                                                // A failed show clears this unit and starts a new
                                                // load at once, without touching the failure count.
                                                AdMobManager.getInstance().rewardedMap.put(videoId, null);
                                                AdMobManager.getInstance().createAndLoadRewardedAd(videoId);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                Log.d("TAG", "createAndLoadRewardedAd The ad was shown.");
                                            }
                                        });
                            }
                        });
            }
        });
    }

    /**
     * 重新刷激励视频广告
     */
    private void reloadRewardedAd(String videoId) {
        // Reloads only the unit that failed, if its entry is still null, and counts one more
        // failure for it. Runs on the UI thread, as the load callbacks that change the maps do.
        for (String name : rewardedMap.keySet()) {
            Log.i(TAG, "reloadRewardedAd: key:" + name + "videoFailTimes:");
            // Only the key equal to videoId can match, so the loop starts at most one load.
            if (name.equals(videoId) && rewardedMap.get(name) == null) {
                AdMobManager.getInstance().createAndLoadRewardedAd(name);
                int fail = AdMobManager.getInstance().videoFailTimes.get(name);
                AdMobManager.getInstance().videoFailTimes.put(name, fail + 1);
            }
        }
    }

    /**
     * 展示视频激励广告
     */
    public void showRewardedVideo(String unitId) {
        // A null unitId falls back to the last id used. Either way the id becomes AD_VIDEO_ID,
        // which the reward JSON and the dismissal reload read later.
        if (unitId == null) unitId = AD_VIDEO_ID;
        AD_VIDEO_ID = unitId;
        Log.i(TAG, "showRewardedVideo unitId: " + unitId);
        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "showRewardedVideo rewardedAd.isLoaded: ");
                // A new listener is built for each show. It reads AD_VIDEO_ID only when the reward
                // is earned, so a showRewardedVideo call made before then changes the reported
                // PlacementId.
                OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        JSONObject obj = new JSONObject();
                        try {
                            Log.i(TAG, "finish result: " + rewardItem);
                            // The string passed to callJSfunc under ADS_VIDEO is a JSON object
                            // with Code "0" and PlacementId set to the current unit id.
                            obj.put("Code", "0");
                            obj.put("PlacementId", AD_VIDEO_ID);

                            // 调用JS
                            mApp.callJSfunc("ADS_VIDEO", obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };

                RewardedAd ad = null;
                Log.i(TAG, "showRewardedVideo rewardedAd.isLoaded: ");
                // The scan gives the same result as rewardedMap.get(AD_VIDEO_ID): null when the
                // unit was never loaded, failed to load, or was already shown and cleared.
                for (String name : rewardedMap.keySet()) {
                    Log.i(TAG, "rewardedMap: key:" + name + "AD_VIDEO_ID:" + AD_VIDEO_ID);
                    if (name.equals(AD_VIDEO_ID)) {
                        ad = rewardedMap.get(name);
                        break;
                    }
                }
                if (ad != null) {
                    SpecialsBridge.rewardedAdShow(ad, mApp, rewardListener);
                } else {

                    // No load starts here. The toast only asks the player to wait, and a pending
                    // retry or reload may fill the map later.
                    Toast toast = Toast.makeText(mApp, "Loading...", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }
}
