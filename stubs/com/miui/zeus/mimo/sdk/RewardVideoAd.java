/*
 * Stand-in for the Mimo reward video: a loaded ad plays through and rewards the player.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class RewardVideoAd {
    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoSkip();

        void onVideoComplete();

        void onPicAdEnd();

        void onReward();
    }

    private boolean mLoaded;

    public void loadAd(String id, RewardVideoLoadListener listener) {
        mLoaded = MimoSdk.load(id, () -> {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }, () -> listener.onAdLoadFailed(-1, "empty ad id"));
    }

    public void showAd(Context context, RewardVideoInteractionListener listener) {
        if (mLoaded) {
            MimoSdk.post(listener::onAdPresent, listener::onVideoStart, listener::onVideoComplete,
                    listener::onReward, listener::onAdDismissed);
        } else {
            MimoSdk.post(() -> listener.onAdFailed("not loaded"));
        }
    }

    public void recycle() {
        mLoaded = false;
    }
}
