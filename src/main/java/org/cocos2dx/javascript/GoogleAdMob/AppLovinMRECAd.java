/*
 * Shows an AppLovin MAX medium rectangle ad, 300 by 250 dp, at the bottom centre of the activity's
 * content view. The constructor creates the MaxAdView in MREC format and calls creatrView, which
 * sizes and attaches the view, starts loading, and then hides it. The ad therefore stays invisible
 * until show is called. show and hide switch visibility and auto-refresh together on the UI
 * thread, and the listener callbacks do nothing.
 */
package org.cocos2dx.javascript.GoogleAdMob;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import org.cocos2dx.javascript.AppActivity;

public class AppLovinMRECAd implements MaxAdViewAdListener {
    AppActivity mApp;
    FrameLayout mFrameLayout;

    private MaxAdView adView;

    //View
    private FrameLayout adContainerView;

    private Context mainActive = null;

    /**
     * This tag text is the same as the banner class's, so log lines from both appear under one
     * tag.
     */
    static final String TAG = "AppLovinBannerAd";

    public AppLovinMRECAd(AppActivity app, String MRECID, FrameLayout frameLayout) {
        this.mApp = app;
        this.mainActive = app.getApplicationContext();
        adView = new MaxAdView( MRECID, MaxAdFormat.MREC, this.mApp );
        this.mFrameLayout = frameLayout;

        this.creatrView();
    }

    public  void creatrView() {
        mApp.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        adView.setListener( this );
        // dpToPx scales by screen density. At density 3, for example, the view is 900 by 750 px.
        int widthPx = AppLovinSdkUtils.dpToPx(mApp, 300 );
        int heightPx = AppLovinSdkUtils.dpToPx(mApp, 250 );
        FrameLayout.LayoutParams customLayoutParams = new FrameLayout.LayoutParams(widthPx, heightPx);
        customLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        adView.setLayoutParams( customLayoutParams );
        // The view goes into the activity's root content view, not into mFrameLayout or a
        // container from an inflated layout.
        ViewGroup parentView = mApp.findViewById( android.R.id.content );
        parentView.addView( adView );
        adView.loadAd();

        // Hidden right after loadAd, so loading continues while the view is gone. Auto-refresh is
        // stopped once the hide task runs.
        hide();

        GLSurfaceView surfaceView = mApp.getGLSurfaceView();
        SurfaceHolder holder = surfaceView.getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // adView ad is ready to be shown.
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // adView ad failed to load.
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}

    @Override
    public void onAdExpanded(final MaxAd ad) {}

    @Override
    public void onAdCollapsed(final MaxAd ad) {}

    public void hide() {
        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.GONE);
                adView.stopAutoRefresh();
            }
        });
    }

    public void show() {
        Log.i(TAG, "banner show");
        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.VISIBLE);
                adView.startAutoRefresh();

            }
        });

    }

}
