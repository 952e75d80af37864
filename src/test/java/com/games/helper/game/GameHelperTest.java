/*
 * Robolectric tests of the GameHelper calls Unity makes for purchases, IAP info and vibration,
 * with LXActivity set up before each test. Results are read from the lines UnitySendMessage logs
 * under tag "Unity", after idling the main looper so that posted answers have run, and from the
 * shadow Vibrator.
 */
package com.games.helper.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.lx.game.LXActivity;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Jobs 13 to 15: Unity's game helper calls, purchase and IAP info, with the game activity running. */
@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {
    /**
     * Keeps only IAPManager messages, in logged order, so messages to other Unity objects cannot
     * shift the indexes the tests compare.
     */
    private static List<String> iap() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith("IAPManager.")) messages.add(item.msg);
        }
        return messages;
    }

    @Before
    public void startGame() {
        Robolectric.buildActivity(LXActivity.class).setup();
    }

    @After
    public void unpaid() {
        // Puts payCode back to -1 after every test, so a test that sets 0 cannot make a later one
        // see a paid purchase.
        MiCommplatform.getInstance().payCode = -1;
    }

    @Test
    public void purchaseAnswersUnpaidFromTheStandIn() {
        GameHelper.purchaseProduct("coins_100");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("IAPManager.nativeOnPurchase: coins_100-0"), iap());
        GameHelper.requestInfoIAP("coins_100");
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1, because the purchase answer is still element 0 of the list.
        assertEquals("IAPManager.nativeOnInfoIAP: coins_100-0", iap().get(1));
    }

    @Test
    public void aPaidProductIsReportedAsBought() {
        // With 0 the expected answers are: paid, then bought for coins_100, then not bought for
        // gems, which was never purchased. Robolectric gives each test fresh preferences, so this
        // stored flag cannot reach the unpaid test.
        MiCommplatform.getInstance().payCode = 0;
        GameHelper.purchaseProduct("coins_100");
        shadowOf(Looper.getMainLooper()).idle();
        GameHelper.requestInfoIAP("coins_100");
        GameHelper.requestInfoIAP("gems");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("IAPManager.nativeOnPurchase: coins_100-1", "IAPManager.nativeOnInfoIAP: coins_100-1",
                "IAPManager.nativeOnInfoIAP: gems-0"), iap());
    }

    @Test
    public void vibrationIsShortOrLong() {
        Vibrator vibrator = (Vibrator) UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
        GameHelper.vibrationShort(true);
        // true gives the 65 ms buzz and false the 120 ms one; getMilliseconds reports the last
        // request.
        assertEquals(65, shadowOf(vibrator).getMilliseconds());
        GameHelper.vibrationShort(false);
        assertEquals(120, shadowOf(vibrator).getMilliseconds());
    }
}
