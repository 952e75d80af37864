/*
 * Holds ad state in a single lazily created instance that AdsHelper reaches through getInstance.
 * The gift status starts at -1 and is read back by getStatusGift. callLoadGift resets that status
 * to 0 and clears the gift-loaded flag, and callLoadFull clears the full-screen flag.
 */
package com.games.helper.ads;

import android.util.Log;

public class MaxAdsX {
    private static  final String TAG = MaxAdsX.class.getSimpleName();
    private static MaxAdsX mInstance = null;
    private boolean mIsLoadFull = true;
    private boolean mIsLoadGift = true;
    private int mStatusGift = -1;
    private  int mIsInitAds = -1;
    private int mRetryFull = 0;
    private  int mRetryGift = 0;
    private boolean mIsLoadBanner = false;
    private  boolean mIsCompleteReward = false;
    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static  MaxAdsX getInstance(){
        if(mInstance == null){
            mInstance = new MaxAdsX();
        }
        return  mInstance;
    }

    public  void initAds(){

    }
    private void callLoadGift(){
        mStatusGift = 0;
        mIsLoadGift = false;
    }
    private void callLoadFull(){
        mIsLoadFull = false;
    }

    public void requestAdsFull(){

    }


    public boolean isShowBanner(){
        return true;
    }

    public boolean showBanner(){
        return false;
    }

    public void hideBanner(){

    }

    public void requestBanner(){

    }

    public void requestAdsGift(){
        Log.e(TAG,"requestAdsGift");
    }

    public  boolean showAdsFull(){
        return false;
    }

    public int getStatusGift(){
        return  mStatusGift;
    }

    public boolean showAdsGift(){
        return true;
    }
}
