/*
 * Checks the bottom bar shared by the home, referral, redeem and settings screens, run under
 * Robolectric. Each screen must mark its own item and show labels without shifting items sideways.
 * Tapping an item on home starts that screen with a fade and keeps home open, while on the other
 * screens the tap also finishes the current one. Back on redeem and settings finishes with a fade.
 * Screens.start takes each activity through its full setup before the bar is read.
 */
package com.welrato.earnmoney.spintowin;

import static com.welrato.earnmoney.spintowin.Screens.start;
import static com.welrato.earnmoney.spintowin.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.bottomnavigation.LabelVisibilityMode;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationTest {
    private static BottomNavigationViewEx bar(Activity activity) {
        return activity.findViewById(R.id.bottom_navigation);
    }

    private static void assertFaded(Activity activity) {
        // The shadow records the enter and exit animations given to overridePendingTransition, so
        // this proves that the fade was set.
        assertEquals(R.anim.fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void eachScreenMarksItsOwnItemWithLabelsShown() {
        Class<?>[] screens = {HomeActivity.class, ReferralActivity.class, RedeemActivity.class, SettingsActivity.class};
        // Parallel to screens: items[i] is the id that the i-th screen must show checked.
        int[] items = {R.id.ic_home, R.id.ic_refer, R.id.ic_redeem, R.id.ic_profile};
        for (int i = 0; i < screens.length; i++) {
            BottomNavigationViewEx bar = bar(start(screens[i].asSubclass(Activity.class)));
            assertTrue(bar.getMenu().findItem(items[i]).isChecked());
            assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, bar.getLabelVisibilityMode());
            assertFalse(bar.isItemHorizontalTranslationEnabled());
        }
    }

    @Test
    public void homeOpensTheTappedScreenWithAFadeAndStays() {
        HomeActivity home = start(HomeActivity.class);

        // Selecting an item in code fires the same listener as a tap would.
        bar(home).setSelectedItemId(R.id.ic_redeem);

        started(home, RedeemActivity.class);
        assertFaded(home);
        assertFalse(home.isFinishing());
    }

    @Test
    public void anotherScreenClosesBehindTheOneItOpens() {
        RedeemActivity redeem = start(RedeemActivity.class);
        bar(redeem).setSelectedItemId(R.id.ic_profile);
        started(redeem, SettingsActivity.class);
        assertTrue(redeem.isFinishing());

        SettingsActivity settings = start(SettingsActivity.class);
        bar(settings).setSelectedItemId(R.id.ic_refer);
        started(settings, ReferralActivity.class);
        assertTrue(settings.isFinishing());

        ReferralActivity referral = start(ReferralActivity.class);
        bar(referral).setSelectedItemId(R.id.ic_home);
        // Tapping home from the referral screen records no started activity and only finishes the
        // referral screen.
        assertNull(shadowOf(referral).getNextStartedActivity());
        assertTrue(referral.isFinishing());
    }

    @Test
    public void backClosesRedeemAndSettingsWithAFade() {
        for (Activity screen : new Activity[] {start(RedeemActivity.class), start(SettingsActivity.class)}) {
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            assertFaded(screen);
        }
    }
}
