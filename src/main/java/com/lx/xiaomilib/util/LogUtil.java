package com.lx.xiaomilib.util;

import android.util.Log;

/**
 * Logs through android.util.Log only while IS_DEBUG is true. LxSdkApi.initSDk sets it.
 */
public class LogUtil {
    private static final String TAG = "LxSdk";
    public static boolean IS_DEBUG = false;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (IS_DEBUG) Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (IS_DEBUG) Log.i(tag, msg);
    }
}
