/*
 * Groups the app's constant identifiers into nested interfaces, whose fields are implicitly public
 * static final: ad slot ids, an analytics app id, and SDK credentials with a logging switch.
 * MyApplication.onCreate reads them.
 */
package com.lx;

public final  class Config {
    public interface AdsParam{
        String SPLASH_ID = "YOUR_SPLASH_AD_ID";
        String  BANNER_ID = "YOUR_BANNER_AD_ID";
        String  REWARD_ID = "YOUR_REWARD_AD_ID";
        String  INTER_VIDEO_ID = "YOUR_INTER_VIDEO_AD_ID";
        String  INTER_IMG_ID = "";
        String  NATIVE = "YOUR_NATIVE_AD_ID";
        String  MEDIA_ID = "";
    }

    public interface UmengParam{
        String APPID = "YOUR_UMENG_APP_ID";
    }

    public interface UnionParam{
        String APP_ID = "YOUR_XIAOMI_APP_ID";
        String APP_KEY = "YOUR_XIAOMI_APP_KEY";
        boolean ENABLE_LOG = true;
    }
}
