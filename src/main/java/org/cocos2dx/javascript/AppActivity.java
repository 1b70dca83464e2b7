/*
 * Ties the engine activity's lifecycle to analytics sessions and gives Java one way back into the
 * game's scripts, callJSfunc. Manifest meta-data is read once in onCreate, and an empty Bundle
 * stands in for it when the package lookup fails.
 */
package org.cocos2dx.javascript;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.javascript.GoogleAdMob.AppLovinManager;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The activity Android starts. After the engine's own onCreate it hands itself to DeviceInfo, the
 * analytics (key and channel from the manifest's meta-data) and the AppLovin ads.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DeviceInfo needs the activity to check permissions and read versions; one never given it
        // reports no permission, version 0 and an empty name.
        DeviceInfo.getInstance().init(this);
        Bundle metaData = getMetaData();
        // Absent keys give empty strings.
        UMApplication.getInstance().init(this, metaData.getString("UMENG_APPKEY", ""), metaData.getString("UMENG_CHANNEL", ""));
        AppLovinManager.getInstance().init(this, mFrameLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMApplication.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMApplication.getInstance().onPause();
    }

    /**
     * Calls the game's script function name with arg as its one string argument, on the GL thread.
     */
    public void callJSfunc(final String name, final String arg) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Example: ADS_VIDEO and {"Code":"0"} become ADS_VIDEO('{"Code":"0"}'); arg is
                // placed inside the single quotes exactly as given.
                Cocos2dxJavascriptJavaBridge.evalString(name + "('" + arg + "')");
            }
        });
    }

    private Bundle getMetaData() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppActivity", "Exception", e);
            // The empty Bundle makes the getString calls in onCreate fall back to their empty
            // defaults.
            return new Bundle();
        }
    }
}
