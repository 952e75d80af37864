/*
 * Keeps three boolean flags in the private preferences file "lx_sdk": privacy consent, whether
 * permissions were requested, and whether the user denied them. Each getter gives false for a flag
 * never written. Each setter uses apply, so the new value is visible at once in this process while
 * the disk write happens in the background.
 */
package com.lx.xiaomilib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Launch flags kept in SharedPreferences, so that a later launch sees them.
 */
public class PreUtil {
    private static final String KEY_PRIVACY = "privacy";
    private static final String KEY_REQ_PERMISSION = "req_permission";
    private static final String KEY_DENIED_PERMISSION = "denied_permission";

    /**
     * Opened by a fixed name, so any Context of the app reaches the same flags.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("lx_sdk", Context.MODE_PRIVATE);
    }

    public static boolean isPrivacy(Context context) {
        return sp(context).getBoolean(KEY_PRIVACY, false);
    }

    public static void setPrivacy(Context context, boolean agreed) {
        sp(context).edit().putBoolean(KEY_PRIVACY, agreed).apply();
    }

    public static boolean isReqPequestPermisson(Context context) {
        return sp(context).getBoolean(KEY_REQ_PERMISSION, false);
    }

    public static void setReqPequestPermisson(Context context, boolean requested) {
        sp(context).edit().putBoolean(KEY_REQ_PERMISSION, requested).apply();
    }

    public static boolean getUserDeniedPermission(Context context) {
        return sp(context).getBoolean(KEY_DENIED_PERMISSION, false);
    }

    public static void setUserDeniedPermission(Context context, boolean denied) {
        sp(context).edit().putBoolean(KEY_DENIED_PERMISSION, denied).apply();
    }
}
