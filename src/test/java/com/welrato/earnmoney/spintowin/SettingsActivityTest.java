/*
 * Checks the settings screen under Robolectric by clicking its list rows and menu item and reading
 * back the intents the activity starts. Rows 0 to 2 must open the terms page, the privacy page and
 * the store listing as ACTION_VIEW URLs. Row 3 must open HowToActivity, whose text is then
 * checked. A second test registers a resolver for the web store URL only, so the market link
 * cannot be started and the screen must fall back to the web address.
 */
package com.welrato.earnmoney.spintowin;

import static com.welrato.earnmoney.spintowin.Screens.start;
import static com.welrato.earnmoney.spintowin.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Clicks the row at position, passing it as the id too with a null view, and returns the next
     * intent the activity started, or null if none. getNextStartedActivity removes the intent it
     * returns, so each click reads only its own.
     */
    private static Intent click(SettingsActivity settings, int position) {
        ListView list = settings.findViewById(R.id.lists);
        list.performItemClick(null, position, position);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachItemOpensItsPage() {
        SettingsActivity settings = start(SettingsActivity.class);

        Intent terms = click(settings, 0);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://app-info.example/terms.html", terms.getDataString());
        assertEquals("http://app-info.example/privacy.html", click(settings, 1).getDataString());
        assertEquals("market://details?id=" + settings.getPackageName(), click(settings, 2).getDataString());

        ((ListView) settings.findViewById(R.id.lists)).performItemClick(null, 3, 3);
        // Row 3's intent, fetched through started, launches a real HowToActivity so the page it
        // opens can be checked by its opening text.
        HowToActivity about = start(HowToActivity.class, started(settings, HowToActivity.class));
        assertTrue(((TextView) about.findViewById(R.id.textview)).getText().toString().startsWith("SpinWin is an entertainment app"));
    }

    @Test
    public void rateUsFallsBackToTheWebStore() {
        SettingsActivity settings = start(SettingsActivity.class);
        // With checkActivities on, startActivity throws when no activity resolves the intent, and
        // only the web URL gets a resolver below.
        shadowOf(settings.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + settings.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);

        shadowOf(settings).clickMenuItem(R.id.rateus);

        // Only the data URI is compared, since that is what the fallback changes.
        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }
}
