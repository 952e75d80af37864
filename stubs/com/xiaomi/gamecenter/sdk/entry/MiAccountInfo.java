/* Stand-in for the game center's account of a login. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final String mSessionId;

    public MiAccountInfo(String sessionId) {
        mSessionId = sessionId;
    }

    public String getSessionId() {
        return mSessionId;
    }
}
