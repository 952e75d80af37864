/*
 * Stand-in for the Mimo video interstitial: a loaded ad shows once, reporting shown then closed.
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
        MimoSdk.load(id, () -> {
            mLoaded = true;
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }, () -> listener.onAdLoadFailed(-1, "load failed"));
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        if (mLoaded) {
            mLoaded = false;
            // Nothing is drawn and the close follows at once, whereas the Mimo SDK puts up an ad
            // until the player closes it.
            MimoSdk.post(listener::onAdShow, listener::onAdClosed);
        } else {
            MimoSdk.post(() -> listener.onRenderFail(-1, "not loaded"));
        }
    }

    public void destroy() {
        mLoaded = false;
    }
}
