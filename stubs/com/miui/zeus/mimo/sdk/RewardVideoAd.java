/*
 * Stand-in for the Mimo reward video: a loaded ad plays through once and rewards the player.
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
        MimoSdk.load(id, () -> {
            mLoaded = true;
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }, () -> listener.onAdLoadFailed(-1, "load failed"));
    }

    public void showAd(Context context, RewardVideoInteractionListener listener) {
        if (mLoaded) {
            mLoaded = false;
            // Nothing plays here, and onAdClick, onVideoPause and onVideoSkip never come, unlike
            // the Mimo SDK on a player's click, pause or skip.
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
