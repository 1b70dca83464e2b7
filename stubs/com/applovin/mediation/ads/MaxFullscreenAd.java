package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Part of the AppLovin MAX stand-in: what its interstitial and rewarded ads share. A load answers
 * later on the main looper; a shown ad is used up, and its listener hears, in the order a user
 * sees them, displayed, rewarded (rewarded ads only) and hidden.
 */
abstract class MaxFullscreenAd<L extends MaxAdListener> implements MaxAd {
    final String adUnitId;
    final Handler handler = new Handler(Looper.getMainLooper());
    L listener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * Loads never fail here, unlike the SDK's.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                Log.i(tag(), "loaded " + adUnitId);
                listener.onAdLoaded(MaxFullscreenAd.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            Log.w(tag(), "not ready " + adUnitId);
            return;
        }
        ready = false;
        Log.i(tag(), "showAd " + adUnitId);
        // All three callbacks run in one posted step with nothing shown; the SDK waits for the
        // user to close the ad.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed(MaxFullscreenAd.this);
                reward();
                listener.onAdHidden(MaxFullscreenAd.this);
            }
        });
    }

    void reward() {
    }

    private String tag() {
        return getClass().getSimpleName();
    }
}
