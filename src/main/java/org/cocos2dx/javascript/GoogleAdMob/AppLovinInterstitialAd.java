/*
 * Keeps one MAX interstitial loaded for the game. The listener is set before the first load so its
 * callbacks reach this object, and only onAdHidden acts, by reloading. show() posts to the UI
 * thread, so callers on any thread reach the ad there.
 */
package org.cocos2dx.javascript.GoogleAdMob;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.cocos2dx.javascript.AppActivity;

/**
 * AppLovin MAX interstitial. The constructor starts loading right away, and each hidden ad loads
 * the next one, since nothing else loads it.
 */
public class AppLovinInterstitialAd implements MaxAdListener {
    AppActivity mApp;

    private MaxInterstitialAd interstitialAd;

    static final String TAG = "AppLovinInterstitialAd";

    public AppLovinInterstitialAd(AppActivity app, String InterID) {
        this.mApp = app;
        interstitialAd = new MaxInterstitialAd( InterID, mApp );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {}

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // A shown ad is used up; without this reload isReady stays false and every later show only
        // logs.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}

    /**
     * Shows the loaded interstitial, otherwise only logs.
     */
    public void show() {
        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked on the UI thread at show time, so a load still pending only logs under
                // TAG.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                } else {
                    Log.d(TAG, "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

}
