package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Stand-in for the AppLovin MAX SDK's banner and MREC view, an ad service that is not rebuilt
 * here: a blank view. A load answers later on the main looper; while auto refresh is on, the view
 * loads again every REFRESH_MILLIS.
 */
public class MaxAdView extends View implements MaxAd {
    static final String TAG = "MaxAdView";
    public static final long REFRESH_MILLIS = 30_000;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
            handler.postDelayed(this, REFRESH_MILLIS);
        }
    };

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /**
     * The format is ignored here; the SDK sizes the view by it.
     */
    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        this(adUnitId, context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Every load here succeeds and never calls onAdLoadFailed, unlike the SDK.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "loaded " + adUnitId);
                listener.onAdLoaded(MaxAdView.this);
            }
        });
    }

    public void startAutoRefresh() {
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, REFRESH_MILLIS);
    }

    public void stopAutoRefresh() {
        handler.removeCallbacks(refresh);
    }
}
