/*
 * Stand-in for the packaged game's base activity: like the Unity player, it makes itself
 * UnityPlayer.currentActivity.
 */
package com.fakerandroid.boot;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class FakerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
