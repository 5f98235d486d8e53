/*
 * Home screen that opens the spin, referral and survey screens, pays a 30-coin check-in bonus
 * guarded by isCheckIn, and shows the coin total in the options menu. onCreate starts the ad SDK,
 * prepares the PreferanceManager, attaches the card listeners and bottom navigation, then checks
 * connectivity. The coin title is rebuilt from preferences whenever invalidateOptionsMenu runs,
 * which happens on resume and after a check-in, so the displayed total tracks the stored one.
 * Leaving needs two back presses within two seconds, tracked by doubleBackToExitPressedOnce and
 * cleared by ExitResetRunnable.
 */
package com.welrato.earnmoney.spintowin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welrato.earnmoney.spintowin.utils.BottomNavigationHelper;
import com.welrato.earnmoney.spintowin.utils.PreferanceManager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.lang.ref.WeakReference;

public class HomeActivity extends AppCompatActivity {

    /**
     * Position of this screen's entry in the bottom navigation menu, used to mark it as the
     * selected item.
     */
    private static final int ACTIVITY_NUM = 0;
    private final WeakReference<HomeActivity> SpinWinActivityWeakRef = new WeakReference<>(this);
    private boolean adloaded = false;
    /**
     * True only during the two seconds after a first back press.
     */
    boolean doubleBackToExitPressedOnce=false;
    PreferanceManager prefManager;
    LinearLayout ll;
    Intent intent;
    CardView spin;
    CardView checkin;
    CardView survey;
    CardView refer;
    RelativeLayout.LayoutParams bannerParameters;

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed()
    {
        // A second press inside the window lets the ad SDK react to the back press and then exits
        // normally.
        if(doubleBackToExitPressedOnce)
        {
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce=true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // After 2000 ms ExitResetRunnable clears the flag, so a later single press shows the toast
        // again instead of exiting.
        new Handler().postDelayed(new ExitResetRunnable(), 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Setup Startapp sdk
        StartAppSDK.init(this, getResources().getString(R.string.startappid), true);
        StartAppAd.enableAutoInterstitial();
        // Created before the click listeners are attached and before the options menu is prepared,
        // because both read coin data through it.
        prefManager=new PreferanceManager(this);
        prefManager.initialize();
        ll = findViewById(R.id.ll);
        spin=findViewById(R.id.spin) ;
        checkin=findViewById(R.id.checkin);
        survey=findViewById(R.id.survey);
        refer=findViewById(R.id.refer);
        setOnclickEvents();
        setupBottomNavigationView();
        checkInternet();
    }



    private void startReferActivity()
    {
        intent=new Intent(this,ReferralActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void startSpinActivity()
    {
        intent=new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private boolean checkInternet()
    {

        // When offline, a non-cancelable dialog covers the screen. Its RETRY button calls this
        // method again, so the dialog keeps reappearing until a network is found.
        if(!isConnected())
        {
            AlertDialog.Builder builder=new AlertDialog.Builder(this).setTitle("Seems like you are offline. Please connect to Internet.").setPositiveButton("RETRY",new RetryListener()).setMessage("").setCancelable(false);
            builder.show();
        }
        return true;
    }

    private void setupBottomNavigationView(){
        BottomNavigationViewEx bottomNavigationViewEx=findViewById(R.id.bottom_navigation);
        BottomNavigationHelper.setupBottomNavigationView(bottomNavigationViewEx);
        BottomNavigationHelper.enableNavigation(this,this,bottomNavigationViewEx);
        Menu menu=bottomNavigationViewEx.getMenu();
        MenuItem menuItem=menu.getItem(ACTIVITY_NUM);
        menuItem.setChecked(true); //Set the icon selected for the num
    }

    private boolean isConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means there is no connection at all. A network that is still
        // connecting already counts as online.
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    private void setOnclickEvents()
    {
        spin.setOnClickListener(new SpinClickListener());
        checkin.setOnClickListener(new CheckInClickListener());
        survey.setOnClickListener(new SurveyClickListener());
        refer.setOnClickListener(new ReferClickListener());

    }



    class SpinClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            startSpinActivity();
        }
    }

    class RetryListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            checkInternet();
        }
    }

    class CheckInClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            // If isCheckIn reports true, only a toast is shown. Otherwise 30 coins are added and
            // the menu is invalidated so onPrepareOptionsMenu redraws the coin title with the new
            // total.
            if(prefManager.isCheckIn())
            {
                Toast.makeText(HomeActivity.this, "You have already been rewarded 30 coins for checking in today", Toast.LENGTH_SHORT).show();
            }
            else
            {
                prefManager.increaseCoins(30);
                invalidateOptionsMenu();
            }
        }
    }

    class SurveyClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            intent=new Intent(HomeActivity.this,PollfishSurvey.class);
            startActivity(intent);
        }
    }

    class ReferClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            startReferActivity();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menuhome, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu and reads the current total, so 120 stored coins
        // shows as "COINS:120". The inflated menuhome must contain the coins item.
        menu.findItem(R.id.coins).setTitle("COINS:"+prefManager.getTotalCoins());
        return super.onPrepareOptionsMenu(menu);
    }

    class ExitResetRunnable implements Runnable
    {

        @Override
        public void run() {
            doubleBackToExitPressedOnce=false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the coin title on returning from other screens, such as the spin wheel, which
        // change the stored total.
        invalidateOptionsMenu();
    }

    @SuppressLint("WrongConstant")
    private void rateus() {
        Intent appStore, webStore;

        // Tries the store app first through a market: URI. The flags open it as a separate task
        // that is kept out of this app's history.
        appStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
        appStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(appStore);
        } catch (ActivityNotFoundException e) {
            webStore = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
            startActivity(webStore);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rateus:
                rateus();
                break;
            default:
                break;
        }
        // Only the rate item has an action; every item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
