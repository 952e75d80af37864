/*
 * Stand-in for the Mimo banner ad: its ad is a plain placeholder view, one solid colour with the
 * word "Ad".
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerAd {
    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface BannerInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismiss();

        void onRenderFail(int code, String msg);

        void onRenderSuccess();
    }

    private TextView mView;

    public void loadAd(String id, BannerLoadListener listener) {
        MimoSdk.load(id, listener::onBannerAdLoadSuccess, () -> listener.onAdLoadFailed(-1, "load failed"));
    }

    public void showAd(Activity activity, ViewGroup container, BannerInteractionListener listener) {
        mView = new TextView(activity);
        mView.setText("Ad");
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(0xE6, 0x51, 0x00));
        mView.setGravity(Gravity.CENTER);
        container.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        // This stub never calls onAdClick, onAdDismiss or onRenderFail, which the Mimo SDK uses to
        // report a click, a close and a failed render.
        MimoSdk.post(listener::onAdShow, listener::onRenderSuccess);
    }

    public void destroy() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
