/*
 * Follows consent through home to the referral screen. It checks that the code created at sign-in
 * is the one displayed and that the shared text contains it. Each screen is started from the
 * intent the previous one recorded, so the real extras and manifest entries are used.
 */
package com.welrato.earnmoney.spintowin;

import static com.welrato.earnmoney.spintowin.Screens.start;
import static com.welrato.earnmoney.spintowin.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welrato.earnmoney.spintowin.utils.PreferanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {
    @Test
    public void showsAndSharesTheCodeThatConsentCreated() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.signinBtn).performClick();
        // Home is started from the intent that login recorded, after sign-in has stored the code.
        HomeActivity home = start(HomeActivity.class, started(login, HomeActivity.class));
        String code = new PreferanceManager(home).getReferralCode();

        home.findViewById(R.id.refer).performClick();
        ReferralActivity referral = start(ReferralActivity.class, started(home, ReferralActivity.class));

        assertEquals(code, ((TextView) referral.findViewById(R.id.referralCode)).getText().toString());
        referral.findViewById(R.id.share).performClick();
        // Share starts ACTION_SEND directly, so it is the next activity the shadow recorded.
        Intent share = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
