/*
 * Robolectric tests of the launch path: application start, SplashActivity's consent dialog and
 * permission request, then SplashLogoActivity and LXActivity. Each launch builds a fresh splash.
 * The tests act on the dialog found through ShadowDialog, deliver the permission answer
 * themselves, and read the next started intent to see where the splash jumps. Flags written
 * through PreUtil carry over between launches within one test, which is how the later-launch cases
 * are set up.
 */
package com.lx.game;

import static com.lx.game.GameActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lx.Config;
import com.lx.xiaomilib.LxSdkApi;
import com.lx.xiaomilib.R;
import com.lx.xiaomilib.activity.PolicyActivity;
import com.lx.xiaomilib.activity.SplashActivity;
import com.lx.xiaomilib.util.LogUtil;
import com.lx.xiaomilib.util.PreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Jobs 1 to 5: app start, privacy consent, policy pages, later launch, logo splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * setup runs create, start and resume, so whatever the splash shows or requests on start is
     * already in place when this returns.
     */
    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Answers the permission request as the system does, then checks the 3 s jump to the logo. */
    private static void answerAndExpectJump(SplashActivity splash, int result) {
        // Gives every permission the splash asked for the same answer.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Robolectric records a permission request as a started activity with this action. Taking
        // it here clears it, so expectJump then finds the logo intent first.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Nothing answers the request on its own under Robolectric, so the result is delivered
        // here with the request's own code.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        expectJump(splash);
    }

    private static void expectJump(Activity splash) {
        idle(2500);
        // peek leaves the queue as it is. There must be no jump by 2.5 s, then the logo start by 3
        // s, after which the splash must be finishing.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(500);
        assertEquals(SplashLogoActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appStartStoresTheConfigIds() {
        // No activity is built here, so application start alone must fill LxSdkApi's ids from
        // Config and set the log switch.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(Config.AdsParam.BANNER_ID, LxSdkApi.mBannerId);
        assertEquals(Config.AdsParam.REWARD_ID, LxSdkApi.mRewardId);
        assertEquals(Config.AdsParam.INTER_VIDEO_ID, LxSdkApi.mVideoIterId);
        assertEquals(Config.UnionParam.APP_ID, LxSdkApi.mAppId);
        assertEquals(Config.UmengParam.APPID, LxSdkApi.UmAppId);
        assertEquals(Config.UnionParam.ENABLE_LOG, LogUtil.IS_DEBUG);
    }

    @Test
    public void firstLaunchAgreeStoresConsentAsksPermissionsAndJumps() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No consent is stored yet, so the first launch shows the dialog; agree must also set the
        // request flag before asking.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreUtil.isPrivacy(splash));
        assertTrue(PreUtil.isReqPequestPermisson(splash));
        // The three permissions must be asked for in this order.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        answerAndExpectJump(splash, GRANTED);
        assertFalse(PreUtil.getUserDeniedPermission(splash));
    }

    @Test
    public void firstLaunchDisagreeClosesTheSplash() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_disagree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertFalse(PreUtil.isPrivacy(splash));
        // Disagree ends the launch: the splash is finishing, no consent is stored and no
        // permission is asked.
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void dialogLinksOpenTheirPagesAndBackClosesThem() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asset file and expected type extra for each link, in the order of ids; the policy link
        // passes no extra, so getStringExtra gives null.
        String[][] links = {{"TermsOfUse.html", "TermsOfUse"}, {"Policy.html", null}};
        int[] ids = {R.id.tv_terms, R.id.tv_policy};
        for (int i = 0; i < ids.length; i++) {
            dialog.findViewById(ids[i]).performClick();
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(links[i][1], intent.getStringExtra("type"));
            // Built from the intent the link started, so the page chooses its asset from that
            // extra alone.
            PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
            WebView webView = page.findViewById(R.id.webview);
            assertEquals("file:///android_asset/" + links[i][0], shadowOf(webView).getLastLoadedUrl());
            page.findViewById(R.id.back).performClick();
            assertTrue(page.isFinishing());
        }
        // The links never dismiss the dialog, so it is still up after both pages have closed.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aDenialIsRememberedAndALaterLaunchShowsNoDialogAndAsksNoMore() {
        SplashActivity first = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        answerAndExpectJump(first, DENIED);
        assertTrue(PreUtil.getUserDeniedPermission(first));

        // Clears the latest-dialog record, so the null below proves the later launch showed no
        // dialog.
        ShadowDialog.reset();
        SplashActivity later = launch();
        // Consent and the request flag are stored, so this launch skips both the dialog and the
        // request, yet still jumps on the same 3 s schedule.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(later).getLastRequestedPermission());
        expectJump(later);

        // A recorded denial keeps a launch that has no request flag from asking again.
        PreUtil.setReqPequestPermisson(later, false);
        SplashActivity afterDenial = launch();
        assertNull(shadowOf(afterDenial).getLastRequestedPermission());
        expectJump(afterDenial);
    }

    @Test
    public void logoSplashShowsItsImageThenOpensTheGame() {
        ActivityController<SplashLogoActivity> logo = Robolectric.buildActivity(SplashLogoActivity.class).setup();
        View content = ((ViewGroup) logo.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.splash_port, shadowOf(content.getBackground()).getCreatedFromResId());
        // At 3 s the logo screen starts LXActivity and finishes itself.
        idle(3000);
        assertEquals(LXActivity.class.getName(),
                shadowOf(logo.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logo.get().isFinishing());

        ActivityController<SplashLogoActivity> left = Robolectric.buildActivity(SplashLogoActivity.class).setup();
        idle(1000);
        // Destroyed at 1 s, before its 3 s are up; the later idle must find no start, so the
        // pending jump does not outlive the activity.
        left.pause().stop().destroy();
        idle(3000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
