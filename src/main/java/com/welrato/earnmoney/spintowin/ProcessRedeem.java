/*
 * Confirms and carries out a coin redemption chosen on the previous screen. The "option" and
 * "points" extras from the launching intent drive everything. initializeRedeemOptions hides the
 * input row for the other option, showConfirmation states how many coins will be deducted, and
 * RedeemClickListener runs validate before it deducts the points with PreferanceManager.redeem and
 * moves on to AfterRedeem. "option" must be present, because a missing value makes getString
 * return null and the equals calls throw.
 */
package com.welrato.earnmoney.spintowin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrato.earnmoney.spintowin.utils.PreferanceManager;

public class ProcessRedeem extends AppCompatActivity {
    public static boolean isinit;
    EditText paytm,paypal;
    LinearLayout linearLayout,llpaypal,llpaytm;
    PreferanceManager prefManager;
    TextView textView2;
    ProgressBar progressBar;
    Button redeem;
    /**
     * Kept for the life of the activity, because showConfirmation, the click listener and validate
     * each read it again.
     */
    Bundle extras;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_redeem);
        extras = getIntent().getExtras();
        prefManager = new PreferanceManager(this);
        redeem =  findViewById(R.id.redeems);
        linearLayout = findViewById(R.id.linearlayout);
        progressBar = findViewById(R.id.progressBar);
        textView2 = findViewById(R.id.textview2);
        paytm = findViewById(R.id.paytm);
        paypal = findViewById(R.id.paypal);
        llpaypal = findViewById(R.id.llpaypal);
        llpaytm = findViewById(R.id.llpaytm);
        initializeRedeemOptions();
        showConfirmation();
        redeem.setOnClickListener(new RedeemClickListener());

    }

    //show only the input field for the chosen redeem option (paypal or paytm)
    @SuppressLint("WrongConstant")
    private void initializeRedeemOptions(){
        // Any value other than "paypal" is treated as the "paytm" path, both here and in validate.
        // For example, "paytm" hides llpaypal and leaves only the mobile-number field.
        final String option = extras.getString("option");
        if(option.equals("paypal")) {
            llpaytm.setVisibility(View.GONE);
        }
        else
        {
            llpaypal.setVisibility(View.GONE);
        }
    }

    @SuppressLint("WrongConstant")
    private void showConfirmation() {
        progressBar.setVisibility(ProgressBar.INVISIBLE);
        linearLayout.setVisibility(ProgressBar.VISIBLE);
        // If points is 10000, this reads "Click on Redeem to confirm. 10000 coins will be deducted
        // from your account". A missing points extra would show 0.
        textView2.setText("Click on Redeem to confirm. " + extras.getInt("points") + " coins will be deducted from your account");
    }

    class RedeemClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            if (validate()){
                // Coins are deducted only after validation passes, and only here. Calling finish
                // removes this screen, so pressing back from AfterRedeem cannot reach the confirm
                // button again.
                prefManager.redeem(extras.getInt("points"));
                startActivity(new Intent(ProcessRedeem.this, AfterRedeem.class));
                finish();
            }
        }
    }

    //Email and Mobile number validation
    private boolean validate() {
        final String option = extras.getString("option");
        String str;
        if(option.equals("paypal")){
            str = paypal.getText().toString();
            // Uses Android's built-in email pattern. Setting the error to null clears any message
            // left from an earlier failed attempt.
            if(Patterns.EMAIL_ADDRESS.matcher(str).matches()){
                paypal.setError(null);
                return true;
            }
            paypal.setError("Enter a valid email address");
            return false;
        }
        else{
            str=paytm.getText().toString();
            // Only the length is checked. "9876543210" passes, while "98765" or an empty field
            // fails and shows the error.
            if(!str.isEmpty() && str.length() == 10){
                paytm.setError(null);
                return true;
            }
            paytm.setError("Enter valid 10 digit mobile number");
            return false;
        }
    }
}
