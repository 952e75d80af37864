/* Stand-in for the game center's payment callback; 0 means paid. */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
