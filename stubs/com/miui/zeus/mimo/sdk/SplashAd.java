/*
 * Stand-in for the Mimo splash ad: the splash screen keeps one only to release it.
 */
package com.miui.zeus.mimo.sdk;

public class SplashAd {
    public void destroy() {
    }
}
