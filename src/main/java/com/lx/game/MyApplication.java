/*
 * Keeps a static reference to the application and initializes the ad SDK with Config values when
 * the process starts. MultiDex is installed in attachBaseContext, which runs before onCreate, so
 * classes in secondary dex files can be loaded by the time the SDK starts.
 */
package com.lx.game;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.lx.Config;
import com.lx.xiaomilib.LxSdkApi;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    private static MyApplication mApp = null;
    public MyApplication() {
        super();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        LxSdkApi.initSDk(this, Config.UnionParam.APP_ID, "",
                Config.UnionParam.ENABLE_LOG,Config.AdsParam.SPLASH_ID,Config.AdsParam.BANNER_ID,Config.AdsParam.REWARD_ID,Config.AdsParam.INTER_VIDEO_ID, Config.AdsParam.INTER_IMG_ID, Config.UmengParam.APPID);

    }

    @Override
    public void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        MultiDex.install(this);

    }
}
