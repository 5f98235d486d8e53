/*
 * Tests the spin screen together with LuckyWheelView. Play turns the wheel, and when the wheel
 * stops a popup says what was won while the coin and quota labels and stored values update. Direct
 * calls to startLuckyWheelWithTargetIndex pin the stop angle and the prize. With no quota left,
 * play shows a quota popup and nothing turns. While offline, play shows an alert and keeps the
 * quota.
 */
package com.welrato.earnmoney.spintowin;

import static com.welrato.earnmoney.spintowin.Screens.idleFor;
import static com.welrato.earnmoney.spintowin.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.welrato.earnmoney.spintowin.utils.PreferanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wheel.library.LuckyWheelView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity spin, int id) {
        return ((TextView) spin.findViewById(id)).getText().toString();
    }

    @Test
    public void playTurnsTheWheelAndThePopupTellsWhatWasWon() {
        MainActivity spin = start(MainActivity.class);
        assertEquals("100", text(spin, R.id.spinquota));

        spin.findViewById(R.id.play).performClick();
        // The popup waits for the spin to end, so none exists right after the click.
        assertNull(ShadowDialog.getLatestDialog());
        // Ten seconds of looper time let the wheel's animator finish, and its end listener is what
        // leads to the popup.
        idleFor(10);

        Dialog popup = ShadowDialog.getLatestDialog();
        Matcher won = Pattern.compile("You won (\\d+) coins.").matcher(text(popup, R.id.desc));
        // The prize is random, so it is read back from the popup text: a win names its coins and a
        // loss counts as zero.
        int coins = won.matches() ? Integer.parseInt(won.group(1)) : 0;
        assertTrue(won.matches() || text(popup, R.id.desc).equals("You got unlucky. Try Again."));
        PreferanceManager prefs = new PreferanceManager(spin);
        assertEquals(coins, prefs.getTotalCoins());
        assertEquals(String.valueOf(coins), text(spin, R.id.totalcoins));
        assertEquals(99, prefs.getSpinQuota());
        assertEquals("99", text(spin, R.id.spinquota));
        // The popup's ad slot shows this text when the native ad fails to load, as it does under
        // the test runner.
        assertEquals("Error while loading Native Ad", text(popup, R.id.txtFreeApp));

        popup.findViewById(R.id.cancel_btn).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void theWheelStopsOnTheTargetItem() {
        MainActivity spin = start(MainActivity.class);
        LuckyWheelView wheel = spin.findViewById(R.id.luckyWheel);

        // Ten segments of 36 degrees: item 3 comes under the pointer when the wheel is turned 360 - 2 * 36.
        wheel.startLuckyWheelWithTargetIndex(3);
        idleFor(10);
        // getRotation holds whole rounds plus the offset, so taking it modulo 360 leaves just the
        // offset that picks the item.
        assertEquals(288f, wheel.getRotation() % 360f, 0.01f);
        // Item 3 pays nothing, yet a spin is still spent and the coin total stays at 0.
        assertEquals("You got unlucky. Try Again.", text(ShadowDialog.getLatestDialog(), R.id.desc));
        assertEquals("99", text(spin, R.id.spinquota));
        assertEquals("0", text(spin, R.id.totalcoins));

        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        // Item 2 is one 36-degree segment from the pointer, so the wheel stops at (360 - 36) % 360
        // = 324, and that item pays 20 coins.
        wheel.startLuckyWheelWithTargetIndex(2);
        idleFor(10);
        assertEquals(324f, wheel.getRotation() % 360f, 0.01f);
        assertEquals("You won 20 coins.", text(ShadowDialog.getLatestDialog(), R.id.desc));
        // Even calls that bypass the play button spend a spin, so the quota is taken when the
        // wheel stops: 100, then 99, then 98.
        assertEquals("98", text(spin, R.id.spinquota));
        assertEquals("20", text(spin, R.id.totalcoins));
    }

    @Test
    public void withNoQuotaLeftTheWheelDoesNotTurn() {
        // Stores a spent quota before the screen starts and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("spinwin", 0).edit().putInt("spinquota", 0).commit();
        MainActivity spin = start(MainActivity.class);

        spin.findViewById(R.id.play).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("You have exceeded your spin quota. Try Again Tommorrow.", text(popup, R.id.desc));
        idleFor(10);

        // After waiting, the latest dialog is still the quota popup and no result popup appears;
        // the stored quota and coins stay at 0.
        assertEquals(popup, ShadowDialog.getLatestDialog());
        assertEquals(0, new PreferanceManager(spin).getSpinQuota());
        assertEquals(0, new PreferanceManager(spin).getTotalCoins());
    }

    @Test
    public void offlineThePlayButtonDoesNotSpin() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity spin = start(MainActivity.class);

        spin.findViewById(R.id.play).performClick();
        idleFor(10);

        // The latest dialog is the offline alert rather than a result popup, and the quota is
        // still the full 100.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(100, new PreferanceManager(spin).getSpinQuota());
    }
}
