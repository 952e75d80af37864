/*
 * Stand-in for the Xiaomi Mimo ad SDK: init reports success, and an ad loads only after init. Every
 * callback of the stand-in ads comes on the main looper, through post.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MimoSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Set by init. Public so that a test can start from a fresh process. */
    public static boolean initialized;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable... steps) {
        for (Runnable step : steps) {
            MAIN.post(step);
        }
    }

    /** A load succeeds after init for a non-empty ad id: runs loaded, else failed. */
    static void load(String id, Runnable loaded, Runnable failed) {
        post(initialized && id != null && !id.isEmpty() ? loaded : failed);
    }

    public static void init(Context context, InitCallback callback) {
        initialized = true;
        post(callback::success);
    }

    public static void setDebugOn(boolean on) {
    }

    public static void setStagingOn(boolean on) {
    }
}
