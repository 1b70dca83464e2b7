package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Part of the Google Mobile Ads stand-in: what its interstitial and rewarded ads share, each a
 * blank ad. A load answers later on the main looper; showing calls the callbacks in the order a
 * user sees them: shown, the reward (rewarded ads only), then dismissed. An ad shows once: a
 * second show fails.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    protected static <AdT> void load(final String adUnitId, final AdT ad, final AdLoadCallback<AdT> loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadAdError error = LoadAdError.forUnit(adUnitId);
                if (error != null) {
                    loadCallback.onAdFailedToLoad(error);
                } else {
                    loadCallback.onAdLoaded(ad);
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(final OnUserEarnedRewardListener rewardListener) {
        Log.i(getClass().getSimpleName(), "show");
        final boolean reused = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (reused) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                    return;
                }
                // With no callback set, this throws here, while Google Mobile Ads shows a
                // full-screen ad without one.
                callback.onAdShowedFullScreenContent();
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItem());
                }
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
