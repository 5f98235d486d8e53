/*
 * Static screen that puts a fixed explanation of earning and redeeming coins into a single
 * TextView.
 */
package com.welrato.earnmoney.spintowin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HowToActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto);

        TextView textview=findViewById(R.id.textview);

        // The doubled newlines leave a blank line between the three paragraphs.
        String text="SpinWin is an entertainment app which provides you the opportunity to earn money by completing fun and easy to do tasks like playing spin, watching videos, completing surveys and sharing with friends.\n\n" +
                "Users are provided with coins after completing tasks on the app. These coins can later be redeemed to actual money after reaching the minimum payment threshold.\n\n" +
                "App supports easy payouts via PayPal and PayTM.";

        textview.setText(text);
    }
}
