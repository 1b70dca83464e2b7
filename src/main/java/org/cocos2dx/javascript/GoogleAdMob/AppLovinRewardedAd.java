/*
 * Rewards reach the game as a JSON string naming the unit, passed through callJSfunc, which runs
 * it on the GL thread. Only onAdHidden and onUserRewarded act, so an ad closed without a reward
 * sends the game nothing.
 */
package org.cocos2dx.javascript.GoogleAdMob;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppLovin MAX rewarded video. The constructor starts loading right away, each hidden ad loads the
 * next one, and a reward is passed to the game's ADS_VIDEO.
 */
public class AppLovinRewardedAd implements MaxRewardedAdListener {
    AppActivity mApp;

    private MaxRewardedAd rewardedAd;
    /**
     * Sent back as PlacementId so the game can tell which unit paid out.
     */
    private String mUnitId;

    static final String TAG = "AppLovinRewardedAd";

    public AppLovinRewardedAd(AppActivity app, String VideoID) {
        this.mApp = app;
        this.mUnitId = VideoID;
        rewardedAd = MaxRewardedAd.getInstance( VideoID, mApp );
        // The listener is set before the load so onAdLoaded and later rewards reach this object.
        rewardedAd.setListener( this );
        rewardedAd.loadAd();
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
        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
        JSONObject obj = new JSONObject();
        try {
            // Example: unit YOUR_REWARDED_AD_UNIT_ID gives
            // ADS_VIDEO('{"Code":"0","PlacementId":"YOUR_REWARDED_AD_UNIT_ID"}'); Code is the
            // string "0", not a number.
            obj.put("Code", "0");
            obj.put("PlacementId", mUnitId);
            mApp.callJSfunc("ADS_VIDEO", obj.toString());
        } catch (JSONException e) {
            // With literal keys and string values, put is not expected to throw; if it did, the
            // game would get no call.
            e.printStackTrace();
        }
    }

    /**
     * Shows the loaded rewarded ad, otherwise the "Loading..." toast.
     */
    public void show() {
        Log.i(TAG, "rewarded show");
        mApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                } else {
                    // When the ad is not ready, the user sees the centred toast and the game gets
                    // no callback.
                    Toast toast = Toast.makeText(mApp, "Loading...", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

}
