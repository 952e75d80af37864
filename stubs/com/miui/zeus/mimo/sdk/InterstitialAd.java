/*
 * Stand-in for the Mimo video interstitial: a loaded ad reports shown then closed.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

public class InterstitialAd {
    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdRequestSuccess();

        void onAdLoadFailed(int code, String msg);
    }

    public interface InterstitialAdInteractionListener {
        void onAdShow();

        void onAdClosed();

        void onRenderFail(int code, String msg);
    }

    private boolean mLoaded;

    public void loadAd(String id, InterstitialAdLoadListener listener) {
        mLoaded = MimoSdk.load(id, () -> {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }, () -> listener.onAdLoadFailed(-1, "empty ad id"));
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        if (mLoaded) {
            MimoSdk.post(listener::onAdShow, listener::onAdClosed);
        } else {
            MimoSdk.post(() -> listener.onRenderFail(-1, "not loaded"));
        }
    }

    public void destroy() {
        mLoaded = false;
    }
}
