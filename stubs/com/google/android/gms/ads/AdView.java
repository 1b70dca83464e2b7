package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Google Mobile Ads' banner view, an ad service that is not rebuilt here: a blank
 * view of the ad size. A load answers later on the main looper, never inside loadAd.
 */
public class AdView extends View {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setLayoutParams(new ViewGroup.LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty or unset unit id fails the load here, while Google Mobile Ads throws
                // from loadAd when it is unset.
                LoadAdError error = LoadAdError.forUnit(adUnitId);
                if (error != null) {
                    adListener.onAdFailedToLoad(error);
                } else {
                    Log.i("AdView", "loaded " + adUnitId);
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
