package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Stand-in for the AppLovin MAX SDK's rewarded ad, an ad service that is not rebuilt here: a blank
 * ad (see MaxFullscreenAd) whose every showing earns the reward.
 */
public class MaxRewardedAd extends MaxFullscreenAd<MaxRewardedAdListener> {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /** A new ad for the unit on each call. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // The SDK instead returns one shared ad per unit.
        return new MaxRewardedAd(adUnitId);
    }

    @Override
    void reward() {
        listener.onUserRewarded(this, new MaxReward() {
        });
    }
}
