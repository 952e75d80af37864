/*
 * Serves as the main game activity. It starts the LxSdkApi ad layer with the banner at the bottom
 * of the screen, offers static show methods that AdsHelper calls, passes the back key to
 * LxSdkApi.exit, and turns the SDK's reward callback into a gift-complete message for Unity.
 */
package com.lx.game;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

import com.fakerandroid.boot.FakerActivity;
import com.games.helper.ads.AdsHelper;
import com.lx.xiaomilib.LxSdkApi;
import com.lx.xiaomilib.util.LogUtil;

public class LXActivity extends FakerActivity implements LxSdkApi.OnRewaredListener {
    private static final String TAG = LXActivity.class.getSimpleName();
    /**
     * Set in onCreate, so it points at the most recently created instance and is null before that.
     */
    public static LXActivity mActivity = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG,"onCreate");
        mActivity = this;
        LxSdkApi.initAdsApi(this, Gravity.BOTTOM);
    }


    public static void showBannerAd(){
        LogUtil.e(TAG,"showBannerAd");
        LxSdkApi.showBannerAd();
    }

    public static void showInterstitialAd(){
        LogUtil.e(TAG,"showInterstitialAd");
        LxSdkApi.showInterstitialAd();
    }

    public static void showRewardAd(){
        LogUtil.e(TAG,"showRewardAd");
        LxSdkApi.showRewardAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LxSdkApi.onDestory();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down of a back press reaches exit, so a held key or the key-up
            // does not trigger it again; every key event still goes on to the superclass.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {

                LxSdkApi.exit();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onReward() {
        // Reports completion as ADS_S_COM (5) with ADS_TYPE_MAX (4), so Unity receives "5-4" on
        // nativeOnShowGift about 200 ms later.
        AdsHelper.javaOnShowGift(AdsHelper.ADS_S_COM,AdsHelper.ADS_TYPE_MAX);
    }
}
