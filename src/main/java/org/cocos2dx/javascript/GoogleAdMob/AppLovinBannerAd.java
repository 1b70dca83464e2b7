/*
 * Shows an AppLovin MAX banner for one unit id inside the banner container of an inflated layout.
 * The constructor does all setup in a fixed order: it creates the MaxAdView, then creatrView
 * inflates the layout into the given frame and finds the container, then createBannerAd attaches
 * the view and starts loading. That last step needs the container from the step before it. show
 * and hide switch visibility and auto-refresh together on the UI thread, and the listener
 * callbacks do nothing.
 */
package org.cocos2dx.javascript.GoogleAdMob;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import onet.zikgame.tripeaks.R;

import org.cocos2dx.javascript.AppActivity;

public class AppLovinBannerAd implements MaxAdViewAdListener {
    AppActivity mApp;
    FrameLayout mFrameLayout;

    private MaxAdView adView;

    //View
    private FrameLayout adContainerView;

    private Context mainActive = null;

    static final String TAG = "AppLovinBannerAd";

    public  AppLovinBannerAd(AppActivity app, String BannerID,FrameLayout frameLayout) {
        this.mApp = app;
        this.mainActive = app.getApplicationContext();
        this.mFrameLayout = frameLayout;

        adView = new MaxAdView( BannerID, mApp );
        this.creatrView();
        this.createBannerAd();
    }

    private void createBannerAd()
    {
        adView.setListener( this );

        // Height comes from the banner_height dimension in pixels, while the width fills the
        // container.
        int heightPx = mApp.getResources().getDimensionPixelSize( R.dimen.banner_height );

        adView.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx ) );
        adContainerView.addView(adView);
        // Loading starts at once and the view is never hidden here, so the banner is visible after
        // construction until hide is called.
        adView.loadAd();
    }

    public void  creatrView() {
        mApp.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        View expressView = LayoutInflater.from(mApp).inflate(R.layout.activity_native_express, null);
        mFrameLayout.addView(expressView);
        // The lookup comes after addView so the inflated R.id.banner is already in the activity's
        // view tree.
        this.adContainerView = mApp.findViewById(R.id.banner);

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
                // Stopping auto-refresh while the view is gone keeps it from refreshing unseen.
                // show turns both back on together.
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
