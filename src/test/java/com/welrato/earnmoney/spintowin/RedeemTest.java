/*
 * Tests redemption from end to end. Six cards on the redeem screen each have a coin price and a
 * payout option: below the price a card shows a "NOT ENOUGH COINS" dialog, and at or above it the
 * card opens ProcessRedeem with the price and option as extras. ProcessRedeem shows only the
 * chosen option's field, checks it, deducts the coins and opens AfterRedeem. AfterRedeem is a web
 * page that hides its progress bar when loading ends and closes on a main-page error. Coins start
 * at zero in each test.
 */
package com.welrato.earnmoney.spintowin;

import static com.welrato.earnmoney.spintowin.Screens.start;
import static com.welrato.earnmoney.spintowin.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import com.welrato.earnmoney.spintowin.utils.PreferanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    /**
     * Card order matters: in the card test the i-th card costs points[i], even positions pay
     * through "paypal" and odd positions through "paytm".
     */
    private static final int[] CARDS = {R.id.pay1, R.id.pay2, R.id.pay3, R.id.pay4, R.id.pay5, R.id.pay6};
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferanceManager prefs = new PreferanceManager(context);

    private Intent processRedeem(int points, String option) {
        // Builds the intent that a card would send, so tests can start ProcessRedeem with any
        // price and option without going through a card.
        return new Intent(context, ProcessRedeem.class).putExtra("points", points).putExtra("option", option);
    }

    @Test
    public void redeemingWithPayPalDeductsTheCoinsAndOpensThePayoutPage() {
        prefs.increaseCoins(12000);
        RedeemActivity redeem = start(RedeemActivity.class);
        redeem.findViewById(R.id.pay1).performClick();
        // The recorded intent is fed back in to start ProcessRedeem, so it gets the extras exactly
        // as the card set them.
        ProcessRedeem process = start(ProcessRedeem.class, started(redeem, ProcessRedeem.class));
        assertEquals(View.GONE, process.findViewById(R.id.llpaytm).getVisibility());
        assertEquals(View.VISIBLE, process.findViewById(R.id.llpaypal).getVisibility());

        ((EditText) process.findViewById(R.id.paypal)).setText("user@example.com");
        process.findViewById(R.id.redeems).performClick();

        // 12000 coins minus card one's price of 10000 leaves 2000.
        assertEquals(2000, prefs.getTotalCoins());
        AfterRedeem after = start(AfterRedeem.class, started(process, AfterRedeem.class));
        // ProcessRedeem finishes itself once it has opened the payout page.
        assertTrue(process.isFinishing());
        WebView page = after.findViewById(R.id.webview);
        assertEquals("https://app-host.example/redeem/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void eachCardChecksItsCoinsAndOption() {
        int[] points = {10000, 10000, 20000, 20000, 30000, 30000};
        for (int card = 0; card < CARDS.length; card++) {
            // redeem subtracts its argument, so this sets the total to one below the price
            // whatever it was before: with 10000 stored and a price of 20000, redeem(10000 -
            // 19999) subtracts -9999 and leaves 19999.
            prefs.redeem(prefs.getTotalCoins() - (points[card] - 1));
            RedeemActivity redeem = start(RedeemActivity.class);
            redeem.findViewById(CARDS[card]).performClick();
            assertEquals("NOT ENOUGH COINS", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            assertNull(shadowOf(redeem).getNextStartedActivity());

            // One more coin reaches the price exactly, and that is enough to proceed, so the check
            // is inclusive.
            prefs.increaseCoins(1);
            redeem.findViewById(CARDS[card]).performClick();
            Intent intent = started(redeem, ProcessRedeem.class);
            assertEquals(points[card], intent.getIntExtra("points", 0));
            assertEquals(card % 2 == 0 ? "paypal" : "paytm", intent.getStringExtra("option"));
        }
    }

    @Test
    public void theAccountIsCheckedBeforeCoinsAreDeducted() {
        prefs.increaseCoins(20000);
        ProcessRedeem paypal = start(ProcessRedeem.class, processRedeem(10000, "paypal"));
        EditText mail = paypal.findViewById(R.id.paypal);
        mail.setText("not-an-address");
        paypal.findViewById(R.id.redeems).performClick();
        // A value that is not a valid email address is refused with an error set on the field.
        assertEquals("Enter a valid email address", mail.getError().toString());

        ProcessRedeem paytm = start(ProcessRedeem.class, processRedeem(10000, "paytm"));
        assertEquals(View.GONE, paytm.findViewById(R.id.llpaypal).getVisibility());
        EditText number = paytm.findViewById(R.id.paytm);
        // Five digits are refused, because the number must have ten.
        number.setText("98765");
        paytm.findViewById(R.id.redeems).performClick();
        assertEquals("Enter valid 10 digit mobile number", number.getError().toString());
        // Neither refusal deducts coins or closes the screen.
        assertEquals(20000, prefs.getTotalCoins());
        assertFalse(paytm.isFinishing());

        number.setText("9876543210");
        paytm.findViewById(R.id.redeems).performClick();
        // A ten-digit number clears the error and deducts the 10000.
        assertNull(number.getError());
        assertEquals(10000, prefs.getTotalCoins());
        started(paytm, AfterRedeem.class);
    }

    @Test
    public void thePayoutPageShowsItsProgressAndCloses() {
        AfterRedeem after = start(AfterRedeem.class);
        WebView page = after.findViewById(R.id.webview);
        View progress = after.findViewById(R.id.progressBars);

        // Progress below 100 keeps the bar visible, and at 100 it is hidden.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, progress.getVisibility());

        WebResourceRequest icon = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://app-host.example/favicon.ico"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError notFound = new WebResourceError() {
            public int getErrorCode() { return -14; }
            public CharSequence getDescription() { return "not found"; }
        };
        // A failed request for a resource that is not the main frame leaves the page open.
        shadowOf(page).getWebViewClient().onReceivedError(page, icon, notFound);
        assertFalse(after.isFinishing());

        // The older four-argument error callback closes the page.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", "https://app-host.example/redeem/");
        assertTrue(after.isFinishing());
    }
}
