/*
 * Entry screen that asks the user to accept the terms once and then hands over to HomeActivity. On
 * later starts PreferanceManager reports that the first launch is done, so the screen forwards at
 * once. On the first start the sign-in button proceeds only while the terms checkbox is ticked. It
 * then records the launch and replaces this screen with the home screen.
 */
package com.welrato.earnmoney.spintowin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welrato.earnmoney.spintowin.utils.PreferanceManager;

public class LoginActivity extends Activity{

    CheckBox checkbox;
    TextView textView;
    EditText referral;
    Button button;
    private PreferanceManager prefManager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);

        prefManager = new PreferanceManager(this);

        // launchApp also finishes this activity, so pressing Back on the home screen does not
        // return here.
        if (!prefManager.isFirstTimeLaunch()) {
            launchApp();
        }


        checkbox=findViewById(R.id.checkBox1);
        textView=findViewById(R.id.textView2);
        referral=findViewById(R.id.signinReferral);
        button=findViewById(R.id.signinBtn);

        checkbox.setText("");
        // The box starts ticked, so validate passes unless the user unticks it.
        checkbox.setChecked(true);

        textView.setText(Html.fromHtml("I have read and agree to the <a href='http://terms-host.example/terms.html'>TERMS AND CONDITIONS</a> and <a href='http://terms-host.example/terms.html'>PRIVACY POLICY</a>"));


        // Very important: Make your textView clickable
        textView.setClickable(true);
        // Without LinkMovementMethod, the anchors produced by Html.fromHtml would render as text
        // but not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        button.setOnClickListener(new SignInClickListener());
    }

    private void launchApp() {
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        finish();
    }

    class SignInClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            if(validate())
            {
                // The launch is recorded before navigating so that the next start skips this
                // screen.
                prefManager.setFirstTimeLaunch();
                launchApp();
            }
        }
    }

    @SuppressLint("WrongConstant")
    private boolean validate()
    {
        // An unticked box shows a toast and returns false, which keeps the user on this screen.
        if(checkbox.isChecked())
            return true;
        else
            Toast.makeText(getApplicationContext(),"Please accept Terms & Conditions",Toast.LENGTH_SHORT).show();
        return false;
    }
}
