/*
 * Stand-in for the Xiaomi Mimo ad SDK: init reports success. Every callback of the stand-in ads
 * comes on the main looper, through post.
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

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable... steps) {
        for (Runnable step : steps) {
            MAIN.post(step);
        }
    }

    /** A load succeeds for a non-empty ad id: runs loaded, else failed. Returns whether it did. */
    static boolean load(String id, Runnable loaded, Runnable failed) {
        boolean ok = id != null && !id.isEmpty();
        post(ok ? loaded : failed);
        return ok;
    }

    public static void init(Context context, InitCallback callback) {
        post(callback::success);
    }

    public static void setDebugOn(boolean on) {
    }

    public static void setStagingOn(boolean on) {
    }
}
