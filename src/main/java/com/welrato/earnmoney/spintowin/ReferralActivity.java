/*
 * Shows the referral code stored in PreferanceManager and offers a share button that sends the
 * code as plain text through ACTION_SEND. It also wires up the shared bottom navigation bar with
 * this screen's item checked. onCreate builds the preference manager before the code label and the
 * click listener read from it. The back key closes the screen with a fade instead of the default
 * transition.
 */
package com.welrato.earnmoney.spintowin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.welrato.earnmoney.spintowin.utils.BottomNavigationHelper;
import com.welrato.earnmoney.spintowin.utils.PreferanceManager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * Shows the user's referral code, created on consent, and shares it.
 */
public class ReferralActivity extends AppCompatActivity {
    /**
     * Position of this screen's item in the bottom bar's menu; setupBottomNavigationView checks
     * the item at this index, so it has to match the menu's order.
     */
    private static final int ACTIVITY_NUM = 1;
    PreferanceManager prefManager;
    TextView referralCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        prefManager = new PreferanceManager(this);
        referralCode = findViewById(R.id.referralCode);
        referralCode.setText(prefManager.getReferralCode());
        findViewById(R.id.share).setOnClickListener(new ShareClickListener());

        setupBottomNavigationView();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so that the fade replaces the default closing animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void setupBottomNavigationView() {
        BottomNavigationViewEx bottomNavigationViewEx = findViewById(R.id.bottom_navigation);
        BottomNavigationHelper.setupBottomNavigationView(bottomNavigationViewEx);
        // BottomNavigationHelper handles taps from here on; the navigation tests show that tapping
        // home from this screen starts nothing and only finishes it.
        BottomNavigationHelper.enableNavigation(ReferralActivity.this, ReferralActivity.this, bottomNavigationViewEx);
        Menu menu = bottomNavigationViewEx.getMenu();
        MenuItem menuItem = menu.getItem(ACTIVITY_NUM);
        menuItem.setChecked(true);
    }

    class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The code is read from preferences again on each click rather than taken from the
            // label.
            intent.putExtra(Intent.EXTRA_TEXT, "Join me and use my referral code " + prefManager.getReferralCode());
            startActivity(intent);
        }
    }
}
