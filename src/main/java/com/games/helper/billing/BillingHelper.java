/*
 * Buys one unit of a product through MiCommplatform.miUniPay and tells the Unity object
 * "IAPManager" the outcome. A payment answered with code 0 is also stored as a per-product flag,
 * and requestInfoInapp reads that flag back. Both paths reach the preferences and the pay call
 * through UnityPlayer.currentActivity, so that field must be set first.
 */
package com.games.helper.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.lx.xiaomilib.util.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/**
 * One shared instance, created on the first getInstance call. Pays through the game center and
 * answers Unity's object "IAPManager" with "productId-1" (paid or bought) or "productId-0".
 */
public class BillingHelper {
    /**
     * Also the name of the preferences file that bought() opens, so renaming the class would hide
     * every stored purchase flag.
     */
    private static final String TAG = BillingHelper.class.getSimpleName();
    private static BillingHelper mInstance = null;

    public static BillingHelper getInstance() {
        if (mInstance == null) {
            mInstance = new BillingHelper();
        }
        return mInstance;
    }

    /**
     * Bought products are remembered here, one flag per product id.
     */
    private SharedPreferences bought() {
        return UnityPlayer.currentActivity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public void purchaseProducts(final String productId) {
        LogUtil.i(TAG, "purchaseProducts:" + productId);
        MiBuyInfo buyInfo = new MiBuyInfo();
        buyInfo.setCpOrderId(UUID.randomUUID().toString());
        buyInfo.setProductCode(productId);
        buyInfo.setCount(1);
        MiCommplatform.getInstance().miUniPay(UnityPlayer.currentActivity, buyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                LogUtil.i(TAG, "finishPayProcess:" + productId + " code:" + code);
                // Only code 0 counts as paid: "coins_100" then sends "coins_100-1". Any other code
                // sends "coins_100-0" and stores nothing, and nothing here ever clears a flag.
                boolean paid = code == 0;
                if (paid) {
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // an info request made right after already sees the purchase.
                    bought().edit().putBoolean(productId, true).apply();
                }
                UnityPlayer.UnitySendMessage("IAPManager", "nativeOnPurchase", productId + "-" + (paid ? 1 : 0));
            }
        });
    }

    public void requestInfoInapp(String productId) {
        boolean isBought = bought().getBoolean(productId, false);
        LogUtil.i(TAG, "requestInfoInapp:" + productId + " bought:" + isBought);
        UnityPlayer.UnitySendMessage("IAPManager", "nativeOnInfoIAP", productId + "-" + (isBought ? 1 : 0));
    }
}
