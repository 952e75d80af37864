/*
 * Launch screen that gates startup on privacy consent, runtime permissions and account login, then
 * forwards to the Activity named in its "jump" meta-data after a fixed delay. If PreUtil reports
 * earlier consent, it starts the ad SDK, checks permissions and logs in at once. Otherwise it
 * first shows the privacy dialog and finishes if the user declines. Every permission path ends in
 * loadAd, which starts the ad SDK again and schedules the jump three seconds later.
 */
package com.lx.xiaomilib.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lx.xiaomilib.LxSdkApi;
import com.lx.xiaomilib.R;
import com.lx.xiaomilib.dialog.PrivateDialog;
import com.lx.xiaomilib.util.LogUtil;
import com.lx.xiaomilib.util.PreUtil;
import com.lx.xiaomilib.util.SDKUtils;
import com.miui.zeus.mimo.sdk.SplashAd;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    static final int HANDLER_MSG_CALLJAVA = 1000;
    private static final String TAG = SplashActivity.class.getSimpleName();


    private boolean isForceMain = false;

    private ViewGroup mContainerView;
    private SplashAd mSplashAd;

    private ImageView iv_age;
    
    /**
     * Created on the main thread, so the delayed jump runs there. onDestroy clears it, so a
     * destroyed splash never launches the next screen.
     */
    private Handler mHandler = new Handler();



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);


        iv_age=findViewById(R.id.iv_age);
        mContainerView = findViewById(R.id.container_splash_ad_view);


        // With earlier consent the ad SDK starts at once. On the dialog path, agreeing also
        // reports consent to the game-center SDK before login, and declining finishes the
        // activity.
        if (PreUtil.isPrivacy(this)){
            LxSdkApi.initAdSdk();

            checkPermission();
            LxSdkApi.login(SplashActivity.this);
           
        }else {
            LxSdkApi.showPricacy(this, new PrivateDialog.OnResultListener() {
                @Override
                public void onResult(boolean agreed) {
                    if (agreed){
                        checkPermission();
                        LxSdkApi.onPrivacyAgreed(SplashActivity.this);
                        LxSdkApi.login(SplashActivity.this);
                    }else {
                        finish();
                    }
                }
            });
        }

    }

    private void checkPermission() {
        // Permissions are requested at most once. After checkAndRequestPermission sets this flag,
        // later launches go straight to loadAd whatever was granted.
        if (PreUtil.isReqPequestPermisson(this)) {
            loadAd();
        }else {
            checkAndRequestPermission();
        }
    }


    protected void showAd() {

    }



    protected void loadAd() {

        // On the earlier-consent path initAdSdk has already run in onCreate; it runs again here on
        // every path.
        LxSdkApi.initAdSdk();

        // The jump always waits 3000 ms and does not depend on any ad callback.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toNextActivity();
            }
        },3000);


    }



    private void dismissContainer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContainerView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the ad container is visible the back key is consumed, so it cannot leave the
        // splash; once the container is gone, back passes through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mContainerView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    @Override
    protected void onDestroy() {
        try {
            // super.onDestroy runs before the pending jump is dropped and the splash ad is
            // released. Exceptions are logged, not rethrown.
            super.onDestroy();
            mHandler.removeCallbacksAndMessages(null);
            if (mSplashAd != null) {
                mSplashAd.destroy();
            }
        } catch (Exception e) {
            Log.e(TAG, "onDestroy Exception:" + e.getMessage());
        }
    }


    /**
     * Treats the activity's "jump" meta-data as a fully qualified class name. If it is empty or
     * the class cannot be loaded, no Activity starts and the splash stays open.
     */
    private void toNextActivity() {

        Intent intent = null;
        String className = SDKUtils.getActivityMetaData(this, "jump");
        if (!TextUtils.isEmpty(className)) {
            Class clazz = null;
            try {
                clazz = Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (clazz!=null)
                intent = new Intent(this, clazz);

        }
        if (intent != null) {
            startActivity(intent);
            // Finishing after the start keeps the splash off the back stack.
            finish();
        }
    }



    private static final int PERMISSON_REQUESTCODE = 1024;

    /**
     * 检查并申请所缺少的权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        // Once the user has denied any permission, none is checked again, so the list stays empty
        // and loadAd runs at once.
        if (!PreUtil.getUserDeniedPermission(this)) {
            if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // 权限都已经有了，那么直接跳过权限申请，加载广告
        if (lackedPermission.size() == 0) {

            LogUtil.e(TAG,"lackedPermission.size() == 0");
            loadAd();
        } else { // 请求所缺少的权限
            // The flag is set before the request. Even if no result arrives, the next launch skips
            // straight to loadAd through checkPermission.
            PreUtil.setReqPequestPermisson(this, true);
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, PERMISSON_REQUESTCODE);
            LogUtil.e(TAG,"requestPermissions");
        }
    }

    // 判定是否所有的权限都已经授予
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        LogUtil.e(TAG,"hasAllPermissionsGranted");
        // An empty grantResults skips the loop and counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                // The first denial is stored, which stops all later permission checks in
                // checkAndRequestPermission.
                PreUtil.setUserDeniedPermission(this, true);
                return false;
            }
        }
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.e(TAG,"onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every outcome, granted or denied and for any request code, ends in loadAd, so
        // permissions never block the jump.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!hasAllPermissionsGranted(grantResults)) {
                loadAd();
                return;
            } else { // 全部授权
                loadAd();
            }
        } else {
            loadAd();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super, so Activity's own onKeyDown handling
        // never runs here.
        return false;
    }




}
