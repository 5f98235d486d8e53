/*
 * Tests the consent screen. The terms box starts checked and its label carries two links. Signing
 * in with the box checked clears the first-launch flag, stores a ten-character referral code of
 * capitals and digits, and opens home. An unchecked box only toasts. Preferences last for the
 * whole test, so a sign-in makes a later start of the same screen go straight to home.
 */
package com.welrato.earnmoney.spintowin;

import static com.welrato.earnmoney.spintowin.Screens.start;
import static com.welrato.earnmoney.spintowin.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welrato.earnmoney.spintowin.utils.PreferanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void signInSavesTheFirstLaunchAndOpensHome() {
        LoginActivity login = start(LoginActivity.class);
        assertTrue(((CheckBox) login.findViewById(R.id.checkBox1)).isChecked());
        TextView terms = login.findViewById(R.id.textView2);
        // The terms text must carry exactly two URL spans.
        assertEquals(2, ((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class).length);

        login.findViewById(R.id.signinBtn).performClick();

        PreferanceManager prefs = new PreferanceManager(login);
        assertFalse(prefs.isFirstTimeLaunch());
        // The referral code is created at this click, made of ten characters from A to Z and 0 to
        // 9.
        assertTrue(prefs.getReferralCode().matches("[A-Z0-9]{10}"));
        started(login, HomeActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void uncheckedBoxToastsAndStays() {
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.checkBox1)).setChecked(false);

        login.findViewById(R.id.signinBtn).performClick();

        assertEquals("Please accept Terms & Conditions", ShadowToast.getTextOfLatestToast());
        // Without consent nothing is stored, so the next launch still shows this screen.
        assertTrue(new PreferanceManager(login).isFirstTimeLaunch());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToHome() {
        LoginActivity first = start(LoginActivity.class);
        first.findViewById(R.id.signinBtn).performClick();

        // The flag saved by the earlier click sends this new instance on to home during its own
        // setup.
        LoginActivity later = start(LoginActivity.class);

        started(later, HomeActivity.class);
        assertTrue(later.isFinishing());
    }
}
