/*
 * Tests the survey screen by calling its survey callbacks directly. The screen shows "Searching"
 * with a spinner until it resumes, and then reports that no survey is available. A completed
 * survey credits 200 coins, closing the survey thanks the user and hides the spinner, and an
 * ineligible user gets a toast. Up in the action bar names home as the parent screen.
 */
package com.welrato.earnmoney.spintowin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.welrato.earnmoney.spintowin.utils.PreferanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PollfishSurveyTest {
    private static String text(PollfishSurvey survey, int id) {
        return ((TextView) survey.findViewById(id)).getText().toString();
    }

    @Test
    public void searchesThenSaysThatNoSurveyIsAvailable() {
        // Stopping before resume lets the test see the searching state, which resume then
        // replaces.
        ActivityController<PollfishSurvey> controller = Robolectric.buildActivity(PollfishSurvey.class).create().start();
        PollfishSurvey survey = controller.get();
        assertEquals("Searching", text(survey, R.id.searching));
        assertEquals(View.VISIBLE, survey.findViewById(R.id.progressBar2).getVisibility());

        controller.resume();

        assertEquals("No surveys are available right now.", ShadowToast.getTextOfLatestToast());
        assertEquals("No surveys are available right now. Please come back later.", text(survey, R.id.textview));
        assertEquals(View.INVISIBLE, survey.findViewById(R.id.progressBar2).getVisibility());
    }

    @Test
    public void reactsToTheSurveyCallbacks() {
        PollfishSurvey survey = Screens.start(PollfishSurvey.class);

        survey.onPollfishSurveyReceived(false, 0);
        assertEquals("Loaded", text(survey, R.id.searching));
        survey.onPollfishOpened();
        survey.onPollfishSurveyCompleted(false, 0);
        // One completed survey adds 200 coins to the fresh total of zero.
        assertEquals(200, new PreferanceManager(survey).getTotalCoins());
        survey.onPollfishClosed();
        assertEquals("Thanks for your response. You can check again to find more surveys", text(survey, R.id.textview));
        assertEquals(View.INVISIBLE, survey.findViewById(R.id.progressBar2).getVisibility());
        survey.onUserNotEligible();
        assertEquals("You are not eligible to take this survey.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upReturnsHome() {
        PollfishSurvey survey = Screens.start(PollfishSurvey.class);

        // Robolectric's Activity.navigateUpTo, where the click ends, starts nothing that a test sees.
        assertTrue(shadowOf(survey).clickMenuItem(android.R.id.home));
        // getParentActivityIntent reads the parent declared in the manifest, which has to be home.
        assertEquals(HomeActivity.class.getName(), survey.getParentActivityIntent().getComponent().getClassName());
    }
}
