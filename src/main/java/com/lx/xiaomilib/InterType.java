/*
 * Lists two interstitial ad kinds: an image one and a video one.
 */
package com.lx.xiaomilib;

public enum  InterType {
    IMAGE,
    VIDEO
}
