package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for the AppLovin MAX SDK's interstitial, an ad service that is not rebuilt here: a
 * blank ad (see MaxFullscreenAd).
 */
public class MaxInterstitialAd extends MaxFullscreenAd<MaxAdListener> {
    /**
     * The activity is ignored here.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
