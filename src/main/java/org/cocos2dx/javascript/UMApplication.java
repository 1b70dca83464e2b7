/*
 * A lazily created singleton that initializes the Umeng analytics SDK and forwards event, error
 * and level tracking to it. init stores the Context and channel and must come first, because the
 * reporting methods pass that stored Context. getChannel returns an empty string until then. The
 * level methods call UMGameAgent without any Context.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMApplication {
    private static UMApplication mInstace;
    private Context mainActive = null;
    private String mChannel = "";

    public static UMApplication getInstance() {
        if (mInstace == null) {
            mInstace = new UMApplication();
        }
        return mInstace;
    }

    /**
     * Sets up Umeng for a phone device with the given key and channel, turns off its logging and
     * enables process events. It then initializes game tracking and switches page collection to
     * automatic mode.
     */
    public void init(Context context, String key, String channel) {
        mainActive = context;
        mChannel = channel;
        UMConfigure.init(context, key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        UMConfigure.setProcessEvent(true);
        UMGameAgent.init(context);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        Log.i("UMeng", "Init, key=" + key + ", channel=" + channel);

    }

    public Context getContext() {
        return mainActive;
    }

    public String getChannel() {
        return mChannel;
    }

    public void UMError(String info) {
        MobclickAgent.reportError(mainActive, info);

    }

    public void FailLevel(String level) {
        UMGameAgent.failLevel(level);
    }

    public void FinishLevel(String level) {
        UMGameAgent.finishLevel(level);

    }

    public void StartLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    public void onResume() {
        MobclickAgent.onResume(mainActive);
    }

    public void onPause() {
        MobclickAgent.onPause(mainActive);
    }

    public void UMEventCount(String evt) {
        MobclickAgent.onEvent(mainActive, evt);

    }

    /**
     * Reports event with null attributes and the label parsed as an int; for example, label "25"
     * sends 25. A non-numeric label throws NumberFormatException.
     */
    public void UMEventCountValue(String event, String label) {
        MobclickAgent.onEventValue(mainActive, event,
                null, Integer.parseInt(label));
    }

}
