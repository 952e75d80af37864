/*
 * Static facade that joins a game Activity to the MiMo ad SDK, Umeng analytics and the Xiaomi
 * game-center account SDK. initSDk only stores the slot ids and the Application. initAdsApi then
 * takes the host Activity and does the rest of setup: it attaches a banner container to that
 * Activity's window, registers the Activity as the reward listener, starts the ad SDK, preloads a
 * video interstitial and a reward video, and starts Umeng. All state lives in static fields shared
 * by every caller, so mContext is whichever Activity was passed last. Interstitial and reward ads
 * each load their next ad when the shown one closes, while banners are loaded anew on each
 * showBannerAd call.
 */
package com.lx.xiaomilib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.games.helper.ads.AdsHelper;
import com.lx.xiaomilib.dialog.PrivateDialog;
import com.lx.xiaomilib.util.LogUtil;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/***
 * Sdk接口类
 */
public class LxSdkApi {
    private static final String TAG = LxSdkApi.class.getSimpleName();
    public static String  mAppId;
    public static String mSplashId; //开屏广告
    public static String mBannerId; //横幅广告
    public static String mImgInterId; //插屏图文广告
    public static String mVideoIterId;  //插屏视频广告
    public static String mRewardId;     //激励视频

    public static String UmAppId;     //友盟id
    
    /**
     * Read only by initSDk, which copies it into LogUtil.IS_DEBUG; the MiMo debug switch ignores
     * it.
     */
    private static boolean mDebug;
    private static Application mApplication;
    private static String mMediaId;

    /**
     * Each ad type keeps one live instance, and every load replaces the previous object in its
     * field.
     */
    private static InterstitialAd mInterstitialAd;
    private static BannerAd mBannerAd;
    private static RewardVideoAd mRewardVideoAd;

    private static int age=12;
    /**
     * Set from the Activity passed to initAdsApi; it is called only from onAdDismissed, after a
     * show in which onReward fired.
     */
    private static OnRewaredListener onRewaredListener;
    private static boolean isRewardLoaded;

    /**
     * 友盟初始化
     */
    public static void initUmengSDK() {
        // preInit runs before init with the same key. Both use mContext, which initAdsApi sets
        // before calling this, so this must not run before that assignment.
        UMConfigure.preInit(mContext, UmAppId, "");
        UMConfigure.init(mContext, UmAppId, "", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        // 对日志信息进行加密
        UMConfigure.setEncryptEnabled(true);
    }

    /**
     * True once a reward ad has loaded, until it is shown.
     */
    public static boolean isIsRewardLoaded() {
        return isRewardLoaded;
    }

    /**
     * ---------------------激励视频
     */

    private static void initVideoInterstitialAd() {
    }

    /**
     * Builds a new RewardVideoAd on every call and requests mRewardId. isRewardLoaded becomes true
     * only in onAdLoadSuccess. A failed load leaves it false and starts no new request, so the
     * next attempt comes only from the next dismissal or from initAdsApi.
     */
    private static void loadRewardAd() {
        mRewardVideoAd = new RewardVideoAd();
        mRewardVideoAd.loadAd(mRewardId, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdRequestSuccess() {
                LogUtil.e("onAdRequestSuccess");
            }

            @Override
            public void onAdLoadSuccess() {
                LogUtil.e("onAdLoadSuccess");
                isRewardLoaded=true;
            }

            @Override
            public void onAdLoadFailed(int i, String s) {
                LogUtil.e("onAdLoadFailed"+"errorCode=" + i + ",errorMsg=" + s);
                //请求广告信息失败，错误信息为s
            }
        });
    }

    /**
     * Starts each show as false and is set by onReward, so a reward seen in an earlier show never
     * carries into this one.
     */
    private static boolean isReward;
    /**
     * mRewardVideoAd stays null until initAdsApi has run loadRewardAd, so this must come after it.
     * isRewardLoaded is cleared before the show, so isIsRewardLoaded reports false until the next
     * load succeeds.
     */
    public static void showRewardAd() {
        isReward=false;
        isRewardLoaded=false;
        mRewardVideoAd.showAd(mContext, new RewardVideoAd.RewardVideoInteractionListener() {
            @Override
            public void onAdPresent() {
                LogUtil.e(TAG,"onAdPresent");
                //广告展示
            }

            @Override
            public void onAdClick() {
                LogUtil.e(TAG,"onAdClick");
                //广告点击
            }

            // The reward listener fires only here, after the ad closes, and only if onReward was
            // seen during this show. Then the next ad loads.
            @Override
            public void onAdDismissed() {
                LogUtil.e(TAG,"onAdDismissed");
                //广告消失
                if (isReward){
                    if (onRewaredListener!=null){
                        onRewaredListener.onReward();

                    }
                }
                loadRewardAd();
            }

            @Override
            public void onAdFailed(String s) {
                // A failed show starts no new load here; only onAdDismissed loads the next reward
                // ad.
                isReward=false;
                LogUtil.e(TAG,"onAdFailed");
                //广告请求失败，错误信息为s
            }

            @Override
            public void onVideoStart() {
                LogUtil.e(TAG,"onVideoStart");
                //视频播放开始
            }

            @Override
            public void onVideoPause() {
                LogUtil.e(TAG,"onVideoPause");
                //视频暂停播放
            }

            @Override
            public void onVideoSkip() {
                LogUtil.e(TAG,"onVideoSkip");
                //点击跳过
            }

            @Override
            public void onVideoComplete() {
                LogUtil.e(TAG,"onVideoComplete");
                //视频播放完成
            }

            @Override
            public void onPicAdEnd() {
                LogUtil.e(TAG,"onPicAdEnd");
                //图片广告倒计时结束
            }

            @Override
            public void onReward() {
                LogUtil.e(TAG,"onReward");
                //用户领取奖励
                isReward=true;
            }
        });
    }

    /**
     * The host Activity from initAdsApi. The show methods, exit and initUmengSDK all use it, so
     * they must follow initAdsApi.
     */
    private static Activity mContext;
    /***
     * 初始化Api
     */
    public static void initAdsApi(Activity activity,int gravity) {
        mContext = activity;
        // gravity places the banner, for example Gravity.BOTTOM.
        addBannerViewToContentView(mContext,gravity);
        // The activity must implement OnRewaredListener, or this cast throws ClassCastException
        // before any ad setup runs.
        setOnRewaredListener(((OnRewaredListener) activity));
        // initAdSdk reads mApplication, which only initSDk sets, so initSDk must be called before
        // initAdsApi. The ad SDK is started before the loads below.
        initAdSdk();

        //插屏视频
        loadVideoInterstitialAd();

        // Starts the first reward load; later loads are chained from onAdDismissed.
        loadRewardAd();
        initUmengSDK();
    }

    /**
     * ---------------------插屏视频
     */
    public static void loadVideoInterstitialAd(){
        // No loaded flag is kept for interstitials, unlike reward ads, so showInterstitialAd does
        // not check whether this load succeeded.
        mInterstitialAd = new InterstitialAd();//构造InterstitialAd对象
        mInterstitialAd.loadAd(mVideoIterId, new InterstitialAd.InterstitialAdLoadListener() { //请求插屏视频广告信息
            @Override
            public void onAdLoadSuccess() {
                //广告加载成功
                LogUtil.e("onAdLoadSuccess");
            }

            @Override
            public void onAdRequestSuccess() {
                //请求广告信息成功
                LogUtil.e("onAdRequestSuccess");
            }

            @Override
            public void onAdLoadFailed(int i, String s) {
                //请求广告信息失败，错误信息为s
                LogUtil.e("onAdLoadFailed:"+"i="+i+" s:"+s);
            }
        });
    }

    /**
     * Shows the video interstitial that loadVideoInterstitialAd loaded. When it closes, Unity is
     * told and the next one loads.
     */
    public static void showInterstitialAd() {
        mInterstitialAd.show(mContext, new InterstitialAd.InterstitialAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogUtil.e(TAG,"onAdShow");
                //广告展示
            }

            @Override
            public void onAdClosed() {
                LogUtil.e(TAG,"onAdClosed");
                //广告关闭
                AdsHelper.javaOnShowFull(AdsHelper.ADS_S_DID_DIS, AdsHelper.ADS_TYPE_MAX);
                loadVideoInterstitialAd();
            }

            // A render failure neither notifies AdsHelper nor starts a new load; only onAdClosed
            // does both.
            @Override
            public void onRenderFail(int i, String s) {
                LogUtil.e(TAG,"onRenderFail:"+"i="+i+" s:"+s);
                //广告渲染失败，错误信息为s
            }
        });
    }

    /**
     * ---------------------插屏图文
     */
    public static void loadImgInterstitialAd(){
    }

    private static void initImgInterstitialAd() {
    }

    /**
     * Creates the shared banner container and adds it to the window's root view, so the banner
     * sits above the Activity's own layout. Only SCREEN_ORIENTATION_LANDSCAPE exactly counts as
     * landscape here. Any other requested orientation, including sensor landscape or unspecified,
     * takes the full-width branch.
     */
    private static void addBannerViewToContentView(Context context,int gravity) {
        mBannerContainer = new FrameLayout(context);
        ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        if (((Activity) context).getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // With Gravity.BOTTOM this is bottom centre, content width.
            lp.gravity = Gravity.CENTER_HORIZONTAL | gravity;

            rootView.addView(mBannerContainer, lp);

        }else {
            // Full width, so only gravity sets the vertical position.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = gravity;
            rootView.addView(mBannerContainer, lp);

        }
    }

    /**
     * ----------------------------------横幅广告
     * 显示横幅广告
     */
    private static FrameLayout mBannerContainer;
    private static View mBannerView;
    /**
     * Destroys any earlier banner first, so at most one BannerAd is held. The new ad is shown into
     * mBannerContainer only after its load succeeds. That container exists only after initAdsApi,
     * so this must be called later.
     */
    public static void showBannerAd() {
        if (mBannerAd != null) mBannerAd.destroy();
        mBannerAd = new BannerAd(); //构造BannerAd对象
        mBannerAd.loadAd(mBannerId, new BannerAd.BannerLoadListener() { //请求横幅广告信息
            @Override
            public void onBannerAdLoadSuccess() {

                mBannerAd.showAd(mContext, mBannerContainer, new BannerAd.BannerInteractionListener() { //显示横幅广告
                    @Override
                    public void onAdShow() {
                        //广告展示
                    }

                    @Override
                    public void onAdClick() {
                        //广告被点击
                    }

                    @Override
                    public void onAdDismiss() {
                        //广告关闭
                    }

                    @Override
                    public void onRenderFail(int i, String s) {
                        //广告渲染失败，错误信息为s
                    }

                    @Override
                    public void onRenderSuccess() {
                        //广告渲染成功
                    }
                });
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                //广告请求失败，错误信息为errorMsg
                Log.e(TAG,"errorCode "+errorCode+" errorMsg "+errorMsg);

            }
        });
    }

    public static void closeBanner(){
        // Removes the banner views but keeps mBannerAd; the next showBannerAd destroys it. Throws
        // NullPointerException if initAdsApi has not created the container.
        mBannerContainer.removeAllViews();
    }

    /**
     * 初始化SDK
     */
    public static void initSDk(Application applicationContext,String appId, String mediaId,boolean debug, String splashId, String bannerId, String rewardId, String videoInterId, String imgInterId,String umAppId) {
        // Only stores values; no SDK is started here.
        mMediaId = mediaId;
        mDebug = debug;
        mAppId=appId;
        mApplication = applicationContext;

        mSplashId = splashId;
        mBannerId = bannerId;
        mRewardId = rewardId;
        mVideoIterId = videoInterId;
        mImgInterId = imgInterId;
        UmAppId =umAppId;
        // From here on, LogUtil output follows the debug flag.
        LogUtil.IS_DEBUG = mDebug;
    }

    /**
     * 初始化广告sdk
     */
    public static void initAdSdk() {
        // Called from initAdsApi and twice from SplashActivity's paths, so it can run several
        // times per process. Success and failure are only logged, and callers start loads right
        // away without waiting for the callback.
        MimoSdk.init(mApplication, new MimoSdk.InitCallback() {
            @Override
            public void success() {
                Log.d(TAG, "success");
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(TAG, "fail code=" + code + ",msg=" + msg);
            }
        });
        // Debug and staging modes are forced off whatever debug flag was given to initSDk.
        MimoSdk.setDebugOn(false);
        MimoSdk.setStagingOn(false);
    }

    /**
     * Implemented by the Activity passed to initAdsApi, which casts it to this type.
     */
    public static interface OnRewaredListener {
        public void onReward();
    }

    /**
     * 激励视屏奖励回调
     * @param onRewaredListener
     */
    public static void setOnRewaredListener(OnRewaredListener onRewaredListener) {
        LxSdkApi.onRewaredListener = onRewaredListener;
    }

    /**
     * 释放
     */
    public static void onDestory() {
        // Releases each ad object that exists. If one release throws, the exception is printed and
        // the releases after it in the block are skipped.
        try {
            if (mBannerAd != null)
                mBannerAd.destroy();
            if (mInterstitialAd != null)
                mInterstitialAd.destroy();
            if (mRewardVideoAd != null)
                mRewardVideoAd.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void onPause() {

    }


    public static void onResume() {


    }

    public static void onPrivacyAgreed(Activity context) {
        // Reports privacy consent to the game-center SDK; SplashActivity calls this before login
        // on the first-run path.
        MiCommplatform.getInstance().onUserAgreed(context);
    }

    public static void login(Activity context) {
        // The outcome stays inside this callback, and login returns nothing to its caller. The
        // success branch reads the session id but does not store it.
        MiCommplatform.getInstance().miLogin(context, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                /*
                 * 登录回调
                 */

                switch (code) {
                    case 0:
                        // 登陆成功
                        accountInfo.getSessionId();
                        break;
                    case -102:
                        // 登陆失败
                        break;
                    case -12:
                        // 取消登录
                        break;
                    case -18006:
                        // 登录操作正在进行中
                        break;

                    default:
                        break;
                }
            }
        });
    }

    public static void showPricacy(Activity context, PrivateDialog.OnResultListener listener) {
       PrivateDialog.openPrivateDialog(context,listener);
    }

    public static void exit(){
        LogUtil.e("exit");
        // Shows the game-center exit flow for mContext. Only code 10001 kills the process; any
        // other code leaves the app running.
        MiCommplatform.getInstance().miAppExit(mContext, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // 确认退出
                if (code== 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    private static void fillRealName(Activity context) {
    }

}
