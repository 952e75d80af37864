/*
 * Bridges ad calls from the Unity game to native code and sends ad results back to Unity. Request
 * methods switch to the current activity's UI thread and choose a branch by an ADS_TYPE_* code.
 * Results go back through the javaOn* methods, which post a delayed UnitySendMessage to the
 * "AdsManager" object with a "status-type" payload such as "5-4". Static fields hold the banner
 * state and the flag stored by initAds, which requestBanner later reads.
 */
package com.games.helper.ads;

import android.os.Handler;
import android.os.Looper;

import com.lx.game.LXActivity;
import com.lx.xiaomilib.util.LogUtil;
import com.unity3d.player.UnityPlayer;

public class AdsHelper {
    private static  final String TAG = AdsHelper.class.getSimpleName();
    /**
     * Status codes form the first half of each payload sent to Unity; for example, ADS_S_COM (5)
     * is what LXActivity.onReward reports for a finished reward ad.
     */
    public static final int ADS_S_LOADFAIL = 0;
    public static final int ADS_S_LOAD_OK = 1;
    public static final int ADS_S_WILL_SHOW = 2;
    public static final int ADS_S_DID_CLICK = 3;
    public static final int ADS_S_NOT_COM = 4;
    public static final int ADS_S_COM = 5;
    public static final int ADS_S_WILL_DIS = 6;
    public static final int ADS_S_DID_DIS = 7;
    public static final int ADS_S_START_FAIL = 8;
    //type
    public static final int ADS_TYPE_ADMODE = 0;
    public static final int ADS_TYPE_FB = 1;
    public static final int ADS_TYPE_UNITY = 2;
    public static final int ADS_TYPE_VUNGLE = 3;
    /**
     * Of the type codes, only ADS_TYPE_MAX leads to calls into MaxAdsX or LXActivity in the
     * per-type branches below.
     */
    public static final int ADS_TYPE_MAX = 4;
    /**
     * showBanner sets this flag to true and hideBanner sets it back to false.
     */
    public static  boolean isShowBanner = false;
    public static int mHeiBanner = 0;
    public static int mWidBanner = 0;
    /**
     * Holds the int position passed to requestBanner, widened to float.
     */
    public static float mPositionBanner =0 ;

    /**
     * Bound to the main looper, so the javaOn* callbacks deliver their Unity messages on the main
     * thread whichever thread reports the result.
     */
    private static Handler mHander = new Handler(Looper.getMainLooper());

    /**
     * Stored by initAds; while true, requestBanner skips MaxAdsX.requestBanner.
     */
    public static boolean mIsRqChl = false;

    /**
     * The flag is stored on the calling thread before anything else, so requestBanner calls made
     * after this return already see it.
     */
    public static void initAds(int pkgType,boolean isRqChl){
        LogUtil.i(TAG,"initAds:");
        mIsRqChl = isRqChl;
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    public static  void  requestAdsGift(final int  var0){
        LogUtil.i(TAG,"requestAdsGift:var0:" + var0);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * Runs synchronously on the caller's thread and returns true for ADS_TYPE_ADMODE,
     * MaxAdsX.showAdsFull()'s result for ADS_TYPE_MAX, and false for every other code, including
     * unknown ones.
     */
    public  static boolean showFullWithType(final int type){
        LogUtil.i(TAG,"showFullWithType:" + type);
        boolean showed = false;
        if(type == ADS_TYPE_ADMODE){
            showed = true;
        }else if(type == ADS_TYPE_FB){
            showed = false;
        }else if(type == ADS_TYPE_UNITY){
            showed = false;
        }else if(type == ADS_TYPE_VUNGLE){
            showed = false;
        }else if(type == ADS_TYPE_MAX){
            showed = MaxAdsX.getInstance().showAdsFull();
        }else {
            showed = false;
        }
        return  showed;
    }

    /**
     * Switches to the UI thread first; only the ADS_TYPE_MAX branch forwards the request, to
     * MaxAdsX.
     */
    public static  void  requestAdsFull(final int  type){
        LogUtil.i(TAG,"requestAdsFull:type:" + type);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type == ADS_TYPE_ADMODE){

                }else if(type == ADS_TYPE_FB){

                }else if(type == ADS_TYPE_UNITY){

                }else if(type == ADS_TYPE_VUNGLE){

                }else if(type == ADS_TYPE_MAX){
                    MaxAdsX.getInstance().requestAdsFull();
                }else {

                }

            }
        });
    }


    public static int getStatusGift(final int var){
        // MaxAdsX keeps this status at -1 until callLoadGift sets it to 0; here it feeds only the
        // log line.
        int st = MaxAdsX.getInstance().getStatusGift();
        LogUtil.i(TAG,"getStatusGift:var0:" + var + " ret:" + st);
        return ADS_S_LOADFAIL;
    }
    public static  boolean isShowingBanner(){
        LogUtil.i(TAG,"isShowingBanner:" + mIsRqChl);
        return true;
    }

    public static int getHeightBanner(){
        return 1;
    }

    public  static boolean showBanner(){
        LogUtil.i(TAG,"showBanner:" + mIsRqChl);
        isShowBanner = true;
        return true;
    }

    /**
     * Clears the flag, schedules a "0" visibility message to Unity 100 ms later, then asks MaxAdsX
     * to hide its banner right away.
     */
    public static  void  hideBanner(){
        isShowBanner = false;
        javaOnVisibleBanner("0");
        MaxAdsX.getInstance().hideBanner();
    }

    /**
     * The position is saved on the calling thread at once, while the MaxAdsX request runs later on
     * the UI thread and only when mIsRqChl is false.
     */
    public static  void requestBanner(final int position) {
        LogUtil.i(TAG,"requestBanner:position:" + position);
        mPositionBanner = position;
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!mIsRqChl){
                    MaxAdsX.getInstance().requestBanner();
                }

            }
        });
    }

    public static void removeNative(final int type){
        LogUtil.i(TAG,"removeNative:type:" + type);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type == ADS_TYPE_ADMODE){
                }else if(type == ADS_TYPE_FB){

                }else if(type == ADS_TYPE_UNITY){
                }else if(type == ADS_TYPE_VUNGLE){
                }else if(type == ADS_TYPE_MAX){

                }else {
                }
            }
        });
    }

    public static void requestAdsNative(final int type,final  int var0,final  int var1){
        LogUtil.i(TAG,"requestAdsNative:type:" + type);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type == ADS_TYPE_ADMODE){
                }else if(type == ADS_TYPE_FB){

                }else if(type == ADS_TYPE_UNITY){
                }else if(type == ADS_TYPE_VUNGLE){
                }else if(type == ADS_TYPE_MAX){

                }else {
                }
            }
        });
    }

    public static boolean checkShowNative(int var0){
        return false;
    }

    public static boolean showAdsNative(int var){
        return true;
    }

    public static int getWidNative(int var){
        return 0;
    }

    public static int getHeiNative(int var){
        return 0;
    }

    /**
     * For ADS_TYPE_MAX this starts a reward ad through LXActivity; the true return only means the
     * call was made, since completion arrives later through LXActivity.onReward and
     * javaOnShowGift.
     */
    public static boolean showGiftWithType(final int type){
        LogUtil.i(TAG,"showGiftWithType:" + type);
        if(type == ADS_TYPE_ADMODE){
        }else if(type == ADS_TYPE_FB){

        }else if(type == ADS_TYPE_UNITY){
        }else if(type == ADS_TYPE_VUNGLE){
        }else if(type == ADS_TYPE_MAX){
            LXActivity.showRewardAd();
        }else {

        }
        return true;
    }

    /**
     * Waits 200 ms, then calls nativeOnShowFull with status and type joined by "-"; for example,
     * status 1 with type 4 sends "1-4".
     */
    public static void  javaOnShowFull(int status ,int type){
        LogUtil.i(TAG,"javaOnShowFull:status:" + status + " type:" + type);
        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage("AdsManager", "nativeOnShowFull", status+"-"+type);
            }
        },200);
    }

    /**
     * Same 200 ms delay and "status-type" format as javaOnShowFull, aimed at nativeOnShowGift; a
     * completed reward sends "5-4".
     */
    public static void  javaOnShowGift(int status,int type){
        LogUtil.e(TAG,"javaOnShowGift" + ":" + status + " type:" + type);
        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage("AdsManager", "nativeOnShowGift", status+"-"+type);
            }
        },200);
    }

    /**
     * The string goes to nativeOnVisibleBanner unchanged after 100 ms; hideBanner passes "0".
     */
    public  static void  javaOnVisibleBanner(final String visible){
        LogUtil.i(TAG,"javaOnVisibleBanner:visible:" + visible);
        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage("AdsManager", "nativeOnVisibleBanner", visible);
            }
        },100);
    }

}
