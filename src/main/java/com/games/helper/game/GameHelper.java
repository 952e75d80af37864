/*
 * Gives the Unity game static entry points for event logging, vibration and in-app purchases. The
 * event helpers build a Bundle of string parameters on the activity's UI thread. Purchase and
 * product-info calls also switch to the UI thread before reaching the BillingHelper singleton.
 * registObserver only calls BillingHelper.getInstance() on the UI thread.
 */
package com.games.helper.game;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.games.helper.billing.BillingHelper;
import com.unity3d.player.UnityPlayer;

public class GameHelper {
    public static void logError(final String var0 ,final String var1){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    public static void dailyNotify(int hour, int minute, int seconds, int condition) {

    }

    public static boolean getReboot() {
        return false;
    }

    public static void getIdxShowAds() {

    }

    public static void rate() {
    }
    public static void shareApp(){
    }


    public static void logFirEventNotParam(final String eventName){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle firBundle = new Bundle();
            }
        });
    }

    public static  void logFirEventSelectContent(final String contentType,final String itemId){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle firBundle = new Bundle();
                firBundle.putString("content_type", contentType);
                firBundle.putString("item_id", itemId);
            }
        });

    }
    public static  void logFirEventLevelStart(final String levelName){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle firBundle = new Bundle();
                firBundle.putString("level_name", levelName);
            }
        });
    }
    public static  void logFirEventLevelEnd(final String levelName,final boolean isSuccess){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle firBundle = new Bundle();
                // The Bundle holds only strings here, so the boolean is encoded as "1" or "0".
                String success = isSuccess?"1":"0";
                firBundle.putString("level_name", levelName);
                firBundle.putString("success", success);
            }
        });
    }
    public static void logFirEventWithParam(final String eventName,final String key,final String value){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle firBundle = new Bundle();
                firBundle.putString(key, value);
            }
        });

    }
    /**
     * Parses params written as key=value pairs joined by "-"; for example, "score=10-mode=hard"
     * gives score→10 and mode→hard. Any piece that does not split into exactly two parts, such as
     * "flag", "a=b=c" or "a=" (the trailing empty part is dropped), is skipped, and an empty
     * params string adds nothing. Keys and values therefore cannot contain "-" or "=".
     */
    public static void logFirEventWithParams(final String eventName, final String params){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle firBundle = new Bundle();
                //key=value-key=value
                String[] listKeyValue = params.split("-");
                for(int j =0;j<listKeyValue.length;++j){
                    String[] keyValue = listKeyValue[j].split("=");
                    if(keyValue.length == 2){
                        firBundle.putString(keyValue[0],keyValue[1]);
                    }
                }
            }
        });
    }

    public static void LogAFEvent(String var0, String var1, String var2) {
    }

    /**
     * Runs on the caller's thread: 65 ms when isShort is true, otherwise 120 ms. API 26 and later
     * uses a one-shot VibrationEffect at default amplitude, and older versions use the millisecond
     * vibrate overload.
     */
    public static void vibrationShort(boolean isShort) {
        Vibrator vibrator = (Vibrator) UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isShort) {
                vibrator.vibrate(VibrationEffect.createOneShot(65, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(VibrationEffect.createOneShot(120, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } else {
            if (isShort) {
                vibrator.vibrate(65);
            } else {
                vibrator.vibrate(120);
            }
        }
    }

    /**
     * Switches to the UI thread, then hands the product id to BillingHelper.purchaseProducts.
     */
    public static void purchaseProduct(String productId) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingHelper.getInstance().purchaseProducts(productId);
            }
        });

    }
    /**
     * Switches to the UI thread, then asks BillingHelper to look up the product's info.
     */
    public static void  requestInfoIAP(final String productId){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingHelper.getInstance().requestInfoInapp(productId);
            }
        });
    }

    public static void registObserver() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingHelper.getInstance();
                
            }
        });
    }
}
