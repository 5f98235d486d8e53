/*
 * Tests the home screen. Its options menu shows the coin total and a rate link, and its cards open
 * the spin wheel and the survey screens. The daily check-in pays once, and a new stored date
 * resets the spin quota and the check-in. While offline, a retry dialog keeps coming back. Back
 * must be pressed twice within two seconds to exit. Each test starts from empty preferences, so
 * the coin count begins at zero.
 */
package com.welrato.earnmoney.spintowin;

import static com.welrato.earnmoney.spintowin.Screens.idleFor;
import static com.welrato.earnmoney.spintowin.Screens.start;
import static com.welrato.earnmoney.spintowin.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.Menu;

import com.welrato.earnmoney.spintowin.utils.PreferanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void homeShowsItsCardsAndTheCoinsMenuAndOpensTheSpinWheel() {
        HomeActivity home = start(HomeActivity.class);
        Menu menu = shadowOf(home).getOptionsMenu();
        // The coins item's title carries the current total, which is why the check-in test reads
        // coins from the menu.
        assertEquals("COINS:0", menu.findItem(R.id.coins).getTitle().toString());
        assertEquals("Rate us", menu.findItem(R.id.rateus).getTitle().toString());

        home.findViewById(R.id.spin).performClick();
        started(home, MainActivity.class);
        home.findViewById(R.id.survey).performClick();
        started(home, PollfishSurvey.class);

        shadowOf(home).clickMenuItem(R.id.rateus);
        // Rate us opens the market details URI built from this app's package name.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void checkInGivesThirtyCoinsOnceADay() {
        HomeActivity home = start(HomeActivity.class);

        home.findViewById(R.id.checkin).performClick();
        // One second of main-looper time lets any posted work run before the title is read.
        idleFor(1);
        assertEquals("COINS:30", shadowOf(home).getOptionsMenu().findItem(R.id.coins).getTitle().toString());

        home.findViewById(R.id.checkin).performClick();
        assertEquals("You have already been rewarded 30 coins for checking in today", ShadowToast.getTextOfLatestToast());
        // The second click only toasts, so the stored total stays at 30 rather than 60.
        assertEquals(30, new PreferanceManager(home).getTotalCoins());
    }

    @Test
    public void aNewDayResetsTheSpinQuotaAndTheCheckIn() {
        Context context = RuntimeEnvironment.getApplication();
        // A stored "date" value that differs from today, together with a spent quota and a done
        // check-in, makes this start act as the first launch of a new day.
        context.getSharedPreferences("spinwin", 0).edit()
                .putString("date", "000101").putInt("spinquota", 3).putBoolean("IsCheckin", true).commit();

        start(HomeActivity.class);

        PreferanceManager prefs = new PreferanceManager(context);
        // The new day restores the quota to 100 and clears the check-in flag.
        assertEquals(100, prefs.getSpinQuota());
        assertFalse(prefs.isCheckIn());
    }

    @Test
    public void offlineShowsRetryUntilConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        start(HomeActivity.class);
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offline.isShowing());
        assertEquals("Seems like you are offline. Please connect to Internet.", shadowOf(offline).getTitle().toString());

        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(1);
        // While still offline, the retry button leads to a fresh dialog, so the latest dialog is a
        // different instance.
        assertNotSame(offline, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = start(HomeActivity.class);

        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Three seconds is past the two-second window, so the next press counts as a first press
        // again and only toasts.
        idleFor(3);
        home.onBackPressed();
        assertFalse(home.isFinishing());

        // This press comes right after the previous one, inside the window, so it closes the
        // screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
