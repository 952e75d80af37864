/*
 * Looks up meta-data on the calling activity's own manifest entry, found by its component name. A
 * NameNotFoundException is logged through LogUtil.e and ends in null, as does a key that is absent
 * or holds a non-string value.
 */
package com.lx.xiaomilib.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class SDKUtils {
    /**
     * The activity's string meta-data from the manifest, or null where there is none.
     */
    public static String getActivityMetaData(Activity activity, String key) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("getActivityMetaData:" + e.getMessage());
            return null;
        }
    }
}
