/*
 * Stand-in for the Xiaomi game center SDK: login answers 0 with a new session at each login, exit
 * answers 10001 (the player confirmed). As a billing stand-in, a payment answers unpaid (payCode -1);
 * only a test's own call may set payCode to 0. Answers come on the main looper.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public int payCode = -1;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        MiAccountInfo info = new MiAccountInfo(UUID.randomUUID().toString());
        mHandler.post(() -> listener.finishLoginProcess(0, info));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        mHandler.post(() -> listener.onExit(10001));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        int code = payCode;
        mHandler.post(() -> listener.finishPayProcess(code));
    }
}
