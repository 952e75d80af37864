/*
 * Robolectric tests of LXActivity's ads and the AdsHelper bridge, each starting from a fresh
 * activity. Here MimoSdk posts every ad callback to the main looper, so the tests advance the
 * looper by exact spans and then check the banner container's children, counted log lines and the
 * messages logged under tag "Unity". A changed delay in the code under test therefore shows up as
 * a failure.
 */
package com.lx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.games.helper.ads.AdsHelper;
import com.lx.Config;
import com.lx.xiaomilib.LxSdkApi;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 6 to 12: the game activity, its ads, exit, release and the Unity ads bridge. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private ActivityController<LXActivity> game;
    /**
     * The decor view's last child, taken in startGame; the first test checks that it is a bottom,
     * full-width container, and a showing banner is its one child.
     */
    private ViewGroup banner;

    static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) messages.add(item.msg);
        return messages;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due by then, so idle(0)
     * runs only tasks already due. It is static so that LaunchFlowTest can reuse it.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int count(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.equals(msg)) n++;
        return n;
    }

    @Before
    public void startGame() {
        // Set back to fresh-process values before the activity starts, so the init and app-key
        // checks measure this launch rather than state left by an earlier test.
        UMConfigure.sAppkey = null;
        MimoSdk.initialized = false;
        game = Robolectric.buildActivity(LXActivity.class).setup();
        // Runs what setup posted, such as MimoSdk's init success and the first ad loads.
        idle(0);
        ViewGroup decor = (ViewGroup) game.get().getWindow().getDecorView();
        banner = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
    }

    @Test
    public void gameActivityStartsTheAds() {
        assertSame(game.get(), UnityPlayer.currentActivity);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(0, banner.getChildCount());
        // Two loads succeed at start; after one interstitial, the next test expects a third.
        assertEquals(2, count("LxSdk", "onAdLoadSuccess"));
        assertEquals(1, count("LxSdkApi", "success"));
        assertEquals(Config.UmengParam.APPID, UMConfigure.sAppkey);
    }

    @Test
    public void bannerShowsInItsContainerAndCloseEmptiesIt() {
        LXActivity.showBannerAd();
        idle(0);
        assertEquals(1, banner.getChildCount());
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        // A second show must replace the banner, not stack another one.
        LXActivity.showBannerAd();
        idle(0);
        assertEquals(1, banner.getChildCount());
        // No idle is needed: closing empties the container at once.
        LxSdkApi.closeBanner();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialTellsUnityWhenClosedAndLoadsTheNext() {
        LXActivity.showInterstitialAd();
        idle(100);
        // The close message must not arrive within 100 ms of the show, but must arrive by 200 ms.
        assertFalse(unity().contains("AdsManager.nativeOnShowFull: 7-4"));
        idle(100);
        assertTrue(unity().contains("AdsManager.nativeOnShowFull: 7-4"));
        assertEquals(3, count("LxSdk", "onAdLoadSuccess"));
    }

    @Test
    public void rewardVideoPaysUnityOnlyAfterARewardAndLoadsTheNext() {
        assertTrue(AdsHelper.showGiftWithType(AdsHelper.ADS_TYPE_MAX));
        assertFalse(LxSdkApi.isIsRewardLoaded());
        // The reward message has its window between 190 and 200 ms, and by then the next video
        // must be loaded again.
        idle(190);
        assertFalse(unity().contains("AdsManager.nativeOnShowGift: 5-4"));
        idle(10);
        assertTrue(unity().contains("AdsManager.nativeOnShowGift: 5-4"));
        assertTrue(LxSdkApi.isIsRewardLoaded());
        AdsHelper.showGiftWithType(AdsHelper.ADS_TYPE_MAX);
        idle(500);
        // Exactly two Unity messages in all: one for each rewarded show and nothing else.
        assertEquals(2, unity().size());
    }

    @Test
    public void aRewardVideoThatFailsToShowSendsNothing() {
        game.pause().stop().destroy();
        // An empty id makes MimoSdk.load report failure, so the rebuilt activity never loads a
        // video and the show must send nothing. The first activity is destroyed beforehand so that
        // it cannot answer instead.
        LxSdkApi.mRewardId = "";
        game = Robolectric.buildActivity(LXActivity.class).setup();
        idle(0);
        AdsHelper.showGiftWithType(AdsHelper.ADS_TYPE_MAX);
        idle(500);
        assertFalse(unity().contains("AdsManager.nativeOnShowGift: 5-4"));
    }

    @Test
    public void backKeyExitsThroughTheGameCenter() {
        game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
        // Key up alone must not kill the process; the key-down event does.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void destroyReleasesTheAds() {
        LXActivity.showBannerAd();
        idle(0);
        game.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
        LXActivity.showInterstitialAd();
        LXActivity.showRewardAd();
        // 500 ms is longer than every delay the other tests wait for, so an empty log means the
        // destroyed ads stayed silent.
        idle(500);
        assertTrue(unity().isEmpty());
    }

    @Test
    public void unityAdsBridgeKeepsItsFlagsAndMessages() {
        assertTrue(AdsHelper.showBanner());
        assertTrue(AdsHelper.isShowBanner);
        AdsHelper.hideBanner();
        assertFalse(AdsHelper.isShowBanner);
        // isShowBanner changes at once, but Unity hears of the hide only between 90 and 100 ms
        // later.
        idle(90);
        assertTrue(unity().isEmpty());
        idle(10);
        assertEquals("AdsManager.nativeOnVisibleBanner: 0", unity().get(0));

        assertTrue(AdsHelper.showFullWithType(AdsHelper.ADS_TYPE_ADMODE));
        assertFalse(AdsHelper.showFullWithType(AdsHelper.ADS_TYPE_MAX));
        // Only ADS_TYPE_ADMODE is accepted for full-screen ads; MAX and an unknown type 9 are
        // refused.
        assertFalse(AdsHelper.showFullWithType(9));
        assertEquals(AdsHelper.ADS_S_LOADFAIL, AdsHelper.getStatusGift(AdsHelper.ADS_TYPE_MAX));
    }
}
