/*
 * Holds one shared instance that owns four AppLovin ad objects (banner, interstitial, rewarded and
 * MREC) and forwards show and hide calls to them. init starts the SDK, stores the activity and
 * frame, and builds each ad object from the unit ids in the static fields. Each show and hide
 * method uses a field that only init sets, so calling one before init throws NullPointerException.
 * The id arguments these methods take are ignored.
 */
package org.cocos2dx.javascript.GoogleAdMob;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import org.cocos2dx.javascript.AppActivity;

public class AppLovinManager  {
    AppActivity mApp;
    FrameLayout mFrameLayout;
    private static String AD_VIDEO_ID = "YOUR_REWARDED_AD_UNIT_ID";
    private static String AD_Inter_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static String AD_BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static String AD_MREC_ID = "YOUR_MREC_AD_UNIT_ID";
    //广告实例
    private static AppLovinManager mInstace;
    private Context mainActive = null;
    private AppLovinBannerAd appLovinBannerAd = null;
    private AppLovinInterstitialAd appLovinInterstitialAd = null;
    private AppLovinRewardedAd appLovinRewardedAd = null;
    private AppLovinMRECAd appLovinMRECAd = null;

    static final String TAG = "AppLovinManager";

    /**
     * 静态获取实例
     *
     * @return
     */
    public static AppLovinManager getInstance() {
        // Created on first call with no fields set; init has to run before any show or hide call.
        if (mInstace == null) {
            mInstace = new AppLovinManager();
        }
        return mInstace;
    }

    public void init(AppActivity app, FrameLayout frameLayout) {

        // The app asks no one for consent, so it is recorded as not given when the state is APPLIES
        // or unknown. DOES_NOT_APPLY leaves it unchanged. The ad objects below are created without
        // waiting for this callback.
        AppLovinSdk.initializeSdk(app, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                if(configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES){
                    AppLovinPrivacySettings.setHasUserConsent(false, app.getApplicationContext());
                }else if(configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY){
                    //No need to show consent dialog, proceed with initialization
                }else{
                    //Consent dialog state is unknown
                    AppLovinPrivacySettings.setHasUserConsent(false, app.getApplicationContext());
                }
            }
        });
        // These fields are set after initializeSdk is called. The callback uses the app parameter
        // it captured, so it does not depend on this order.
        this.mApp = app;
        this.mainActive = app.getApplicationContext();
        this.mFrameLayout = frameLayout;

        // Each constructor starts its own setup at once. The banner and MREC attach their views
        // and begin loading before init returns.
        this.appLovinBannerAd = new AppLovinBannerAd(this.mApp, AD_BANNER_UNIT_ID, frameLayout);
        this.appLovinInterstitialAd = new AppLovinInterstitialAd(this.mApp,AD_Inter_ID);
        this.appLovinRewardedAd = new AppLovinRewardedAd(this.mApp,AD_VIDEO_ID);
        this.appLovinMRECAd = new AppLovinMRECAd(this.mApp, AD_MREC_ID, frameLayout);
    }

    public void hideBannerAd() {
        this.appLovinBannerAd.hide();
    }
    public void showBannerAd(String bannerId) {
        this.appLovinBannerAd.show();
    }
    public void hideMRECAd() {
        this.appLovinMRECAd.hide();
    }
    public void showMRECAd() {
        this.appLovinMRECAd.show();
    }

    public void showInterAd(String interId) {
        this.appLovinInterstitialAd.show();
    }
    public void showRewardedVideo(String unitId) {
        this.appLovinRewardedAd.show();
    }

}
