/*
 * Stand-in for the packaged game's plain base activity of the logo splash.
 */
package com.fakerandroid.boot;

import android.app.Activity;

public class FakerApp extends Activity {
}
