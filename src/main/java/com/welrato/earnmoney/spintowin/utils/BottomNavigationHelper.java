/*
 * Sets up a BottomNavigationViewEx and routes its item taps to other screens.
 * setupBottomNavigationView turns off animation and shifting and keeps labels visible.
 * enableNavigation installs a listener that starts the referral, redeem or settings activity with
 * a fade transition. It then finishes the calling activity unless that activity is exactly
 * HomeActivity. The Context starts the new screen, and the Activity receives the transition
 * overrides and may be finished; the same object can serve as both.
 */
package com.welrato.earnmoney.spintowin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.view.MenuItem;

import com.welrato.earnmoney.spintowin.HomeActivity;
import com.welrato.earnmoney.spintowin.R;
import com.welrato.earnmoney.spintowin.RedeemActivity;
import com.welrato.earnmoney.spintowin.ReferralActivity;
import com.welrato.earnmoney.spintowin.SettingsActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class BottomNavigationHelper {
    private static final String TAG = "BottomNavigationHelper";

    /**
     * Shifting is turned off at both item and view level so that every item keeps a fixed width.
     * setTextVisibility(true) keeps each title shown even when its item is not selected.
     */
    public static void setupBottomNavigationView(BottomNavigationViewEx bottomNavigationViewEx) {
        Log.d(TAG, "setupBottomNavigationView: Setting up BottomNavigationView");
        bottomNavigationViewEx.enableAnimation(false);
        bottomNavigationViewEx.enableItemShiftingMode(false);
        bottomNavigationViewEx.enableShiftingMode(false);
        bottomNavigationViewEx.setTextVisibility(true);
    }

    public static void enableNavigation(final Context context, final Activity activity, BottomNavigationViewEx bottomNavigationViewEx) {
        //clicking my navigation
        bottomNavigationViewEx.setOnNavigationItemSelectedListener(new BottomNavigationView
                .OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // An item id not listed here starts nothing, but it still reaches the finish step
                // below.
                switch (item.getItemId()) {

                    case R.id.ic_refer:
                        Intent i = new Intent(context, ReferralActivity.class);
                        context.startActivity(i);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        break;

                    case R.id.ic_redeem:
                        i = new Intent(context, RedeemActivity.class);
                        context.startActivity(i);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        break;

                    case R.id.ic_profile:
                        i = new Intent(context, SettingsActivity.class);
                        context.startActivity(i);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        break;

                }
                // The comparison is on the exact class, so a subclass of HomeActivity would still
                // be finished. Finishing the other screens means they are replaced rather than
                // stacked, while HomeActivity stays beneath the new screen.
                if (activity.getClass() != HomeActivity.class) {
                    activity.finish();
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                // Returning true tells the view to show the tapped item as selected.
                return true;
            }
        });
    }

}
