/*
 * Shows a full-screen splash image, then opens LXActivity after three seconds. The delayed task is
 * queued on mHandler, and onDestroy clears that handler, so a splash closed early does not launch
 * the game afterwards.
 */
package com.lx.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.fakerandroid.boot.FakerApp;
import com.lx.yxjh.mi.R;

public class SplashLogoActivity extends FakerApp {
    /**
     * Handler() with no looper binds to the thread that creates the activity, which is the main
     * thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.splash_port);
        setContentView(imageView);
        // After 3000 ms this opens LXActivity and finishes the splash, so back does not
        // return to it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashLogoActivity.this, LXActivity.class);
                SplashLogoActivity.this.startActivity(intent);
                SplashLogoActivity.this.finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            try {
                // Passing null removes every pending task on this handler, including the 3000 ms
                // launch.
                mHandler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
