/*
 * Shows six reward cards and sends the user to ProcessRedeem once they have enough coins for the
 * chosen card. The cards pair three amounts (10000, 20000, 30000) with two options: pay1, pay3 and
 * pay5 send "paypal", and pay2, pay4 and pay6 send "paytm". Each listener compares
 * PreferanceManager.getTotalCoins with its amount and either shows the not-enough dialog or starts
 * ProcessRedeem with the "points" and "option" extras. Coins are not deducted on this screen;
 * ProcessRedeem deducts them after validation. The bottom navigation bar marks item 2 as the
 * current screen.
 */
package com.welrato.earnmoney.spintowin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.welrato.earnmoney.spintowin.utils.BottomNavigationHelper;
import com.welrato.earnmoney.spintowin.utils.PreferanceManager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class RedeemActivity extends AppCompatActivity{
    /**
     * Position of this screen's item in the bottom navigation menu. setupBottomNavigationView
     * checks the item at this index.
     */
    private static final int ACTIVITY_NUM = 2;
    /**
     * pay1 and pay2 cost 10000 coins, pay3 and pay4 cost 20000, and pay5 and pay6 cost 30000.
     */
    CardView pay1,pay2,pay3,pay4,pay5,pay6;
    PreferanceManager prefManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        prefManager=new PreferanceManager(this);
        pay1=findViewById(R.id.pay1);
        pay2=findViewById(R.id.pay2);
        pay3=findViewById(R.id.pay3);
        pay4=findViewById(R.id.pay4);
        pay5=findViewById(R.id.pay5);
        pay6=findViewById(R.id.pay6);

        setOnclickEvents();

        setupBottomNavigationView();
    }
    @Override
    public void onBackPressed() {
        finish();
        // Replaces the default exit animation with fades once the activity has been told to
        // finish.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }
    //show error for not enough coins
    private void showError(int errorCode){
        // Every caller gets the same dialog: a title, an empty message and an OK button. The
        // dialog closes itself when OK is pressed.
        new AlertDialog.Builder(RedeemActivity.this)
                .setTitle("NOT ENOUGH COINS")
                .setPositiveButton("OK",new RedeemActivity.DialogOkListener())
                .setMessage("")
                .show();
    }

    private void setOnclickEvents(){
        pay1.setOnClickListener(new Pay1ClickListener());
        pay2.setOnClickListener(new Pay2ClickListener());
        pay3.setOnClickListener(new Pay3ClickListener());
        pay4.setOnClickListener(new Pay4ClickListener());
        pay5.setOnClickListener(new Pay5ClickListener());
        pay6.setOnClickListener(new Pay6ClickListener());
    }

    //onclick listeners for all coins value in redeem activity


    class Pay1ClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // The check is strictly less than, so 9999 coins shows the error and exactly 10000
            // coins proceeds.
            if(prefManager.getTotalCoins()<10000)
            {
                showError(2);
            }
            else
            {
                Intent intent=new Intent(RedeemActivity.this,ProcessRedeem.class);
                // This amount must match the threshold above, because ProcessRedeem deducts
                // exactly this value.
                intent.putExtra("points",10000);
                intent.putExtra("option","paypal");
                startActivity(intent);
                // Finishing here means the back button from ProcessRedeem skips this screen.
                finish();
            }
        }
    }

    class Pay2ClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // The same 10000 threshold and amount as pay1, but it sends the "paytm" option.
            if(prefManager.getTotalCoins()<10000)
            {
                showError(2);
            }
            else
            {
                Intent intent=new Intent(RedeemActivity.this,ProcessRedeem.class);
                intent.putExtra("points",10000);
                intent.putExtra("option","paytm");
                startActivity(intent);
                finish();
            }
        }
    }

    class Pay3ClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // 19999 coins shows the error and 20000 proceeds.
            if(prefManager.getTotalCoins()<20000)
            {
                showError(2);
            }
            else
            {
                Intent intent=new Intent(RedeemActivity.this,ProcessRedeem.class);
                intent.putExtra("points",20000);
                intent.putExtra("option","paypal");
                startActivity(intent);
                finish();
            }

        }
    }

    class Pay4ClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {

            // The same 20000 threshold as pay3, paired with "paytm".
            if(prefManager.getTotalCoins()<20000)
            {
                showError(2);
            }
            else
            {
                Intent intent=new Intent(RedeemActivity.this,ProcessRedeem.class);
                intent.putExtra("points",20000);
                intent.putExtra("option","paytm");
                startActivity(intent);
                finish();
            }
        }
    }

    class Pay5ClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // 29999 coins shows the error and 30000 proceeds.
            if(prefManager.getTotalCoins()<30000)
            {
                showError(2);
            }
            else
            {
                Intent intent=new Intent(RedeemActivity.this,ProcessRedeem.class);
                intent.putExtra("points",30000);
                intent.putExtra("option","paypal");
                startActivity(intent);
                finish();
            }
        }
    }

    class Pay6ClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // The same 30000 threshold as pay5, paired with "paytm".
            if(prefManager.getTotalCoins()<30000)
            {
                showError(2);
            }
            else
            {
                Intent intent=new Intent(RedeemActivity.this,ProcessRedeem.class);
                intent.putExtra("points",30000);
                intent.putExtra("option","paytm");
                startActivity(intent);
                finish();
            }
        }
    }
    /**
     * Used as the OK button handler. The dialog closes itself after the button is pressed, so this
     * handler does nothing.
     */
    class DialogOkListener implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    private void setupBottomNavigationView(){
        BottomNavigationViewEx bottomNavigationViewEx=findViewById(R.id.bottom_navigation);
        // The helper is set up first and navigation is enabled next; only then is this screen's
        // item marked as checked.
        BottomNavigationHelper.setupBottomNavigationView(bottomNavigationViewEx);
        BottomNavigationHelper.enableNavigation(RedeemActivity.this,RedeemActivity.this,bottomNavigationViewEx);
        Menu menu=bottomNavigationViewEx.getMenu();
        // Requires the navigation menu to have at least three items, because getItem throws for an
        // index out of range.
        MenuItem menuItem=menu.getItem(ACTIVITY_NUM);
        menuItem.setChecked(true);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menumain, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return super.onOptionsItemSelected(item);
    }
}
