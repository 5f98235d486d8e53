/*
 * Spin screen that pays coins from a ten-segment wheel and limits play with a spin quota kept in
 * PreferanceManager. The play button checks connectivity and the quota, picks a weighted random
 * target and spins the wheel to it. When the wheel stops, WheelSelectedListener turns the
 * segment's text into a score. showPopup then updates coins and quota and opens a result dialog
 * that also loads a StartApp native ad. Closing that dialog shows an interstitial. The order of
 * data matters, because the 1-based target index is mapped back to a segment as index-1.
 */
package com.welrato.earnmoney.spintowin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrato.earnmoney.spintowin.utils.MaterialDesignView;
import com.welrato.earnmoney.spintowin.utils.PreferanceManager;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.Mrec;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import wheel.library.LuckyWheelView;
import wheel.library.model.LuckyItem;

public class MainActivity extends AppCompatActivity {

    /**
     * Lets the wheel callback and BackgroundThread check whether the activity is still present and
     * not finishing before they act.
     */
    private final WeakReference<MainActivity> SpinWinActivityWeakRef = new WeakReference<>(this);
    /**
     * Shade key passed to MaterialDesignView.getRandomColor for each segment's colour.
     */
    String colorKey = "600";
    /**
     * Wheel segments in display order. Each item's text is its coin value and is parsed back to an
     * int when that segment is selected.
     */
    List<LuckyItem> data = new ArrayList<>();
    Dialog main_dialog;
    PreferanceManager prefManager;
    TextView spinquota;
    TextView coins;
    private StartAppAd startAppAd = new StartAppAd(this);
    private  StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Holds the last native ad received. If a later load returns an empty list, the previous ad
     * stays here.
     */
    private  NativeAdDetails nativeAd = null;
    /**
     * Point at views inside the most recent result dialog. nativeAd replaces them each time, and
     * the ad listener fills whichever pair was set last.
     */
    private ImageView imgFreeApp = null;
    private TextView txtFreeApp = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefManager=new PreferanceManager(this);
        spinquota = findViewById(R.id.spinquota);
        coins=findViewById(R.id.totalcoins);
        // The labels show the stored values at start, and showPopup rewrites them after each
        // result.
        spinquota.setText(String.valueOf(prefManager.getSpinQuota()));
        coins.setText(String.valueOf(prefManager.getTotalCoins()));

        initializeWheel();
        checkInternet();
    }
    private boolean checkInternet()
    {

        if(!isConnected())
        {
            AlertDialog.Builder builder=new AlertDialog.Builder(this).setTitle("Seems like you are offline. Please connect to Internet.").setPositiveButton("RETRY",new RetryListener()).setMessage("").setCancelable(false);
            builder.show();
            // Returning false keeps the play button from spinning while offline.
            return false;
        }
        return true;
    }

    private boolean isConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    class RetryListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            checkInternet();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    private void initializeWheel()
    {
        final LuckyWheelView luckyWheelView= findViewById(R.id.luckyWheel);


        // The order below fixes the target indexes: 1 is "5", 2 is "20", 3 is "0", 4 is "10", 5 is
        // "15", and on to 10, which is "25". getRandomIndex favours the first five.
        LuckyItem luckyItem=new LuckyItem();
        luckyItem.text="5";
        luckyItem.icon= R.drawable.white;
        luckyItem.color= MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem);


        LuckyItem luckyItem1=new LuckyItem();
        luckyItem1.text="20";
        luckyItem1.icon= R.drawable.white;
        luckyItem1.color= MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem1);



        LuckyItem luckyItem2=new LuckyItem();
        luckyItem2.text="0";
        luckyItem2.icon= R.drawable.white;
        luckyItem2.color= MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem2);



        LuckyItem luckyItem3=new LuckyItem();
        luckyItem3.text="10";
        luckyItem3.icon= R.drawable.white;
        luckyItem3.color= MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem3);



        LuckyItem luckyItem4=new LuckyItem();
        luckyItem4.text="15";
        luckyItem4.icon= R.drawable.white;
        luckyItem4.color= MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem4);



        LuckyItem luckyItem5=new LuckyItem();
        luckyItem5.text="45";
        luckyItem5.icon= R.drawable.white;
        luckyItem5.color= MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem5);


        LuckyItem luckyItem6=new LuckyItem();
        luckyItem6.text="35";
        luckyItem6.icon= R.drawable.white;
        luckyItem6.color= MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem6);


        LuckyItem luckyItem7=new LuckyItem();
        luckyItem7.text="30";
        luckyItem7.icon= R.drawable.white;
        luckyItem7.color= MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem7);


        LuckyItem luckyItem8=new LuckyItem();
        luckyItem8.text="50";
        luckyItem8.icon= R.drawable.white;
        luckyItem8.color= MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem8);


        LuckyItem luckyItem9=new LuckyItem();
        luckyItem9.text="25";
        luckyItem9.icon= R.drawable.white;
        luckyItem9.color= MaterialDesignView.getRandomColor(colorKey);
        data.add(luckyItem9);


        luckyWheelView.setData(data);

        // Passes a random value from 15 to 24 to setRound. It is set once here, not per spin.
        luckyWheelView.setRound(getRandomRound());


        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, only the dialog appears. A quota of zero or less shows the quota
                // popup through score -1 and changes neither coins nor quota.
                if(checkInternet())
                {
                    if(prefManager.getSpinQuota()<=0)	{
                        showPopup(-1);
                    }
                    else
                    {
                        // The index runs from 1 to data.size(), the same convention
                        // WheelSelectedListener undoes with index-1.
                        int index = getRandomIndex();
                        luckyWheelView.startLuckyWheelWithTargetIndex(index);
                    }
                }
            }
        });



        luckyWheelView.setLuckyRoundItemSelectedListener(new WheelSelectedListener());
    }

    /**
     * Score 0 uses up a spin with no coins. Score -1 means the quota is exhausted and changes
     * nothing. Any other score is added to coins and uses a spin. For example, 45 sets the coin
     * label to the value returned by increaseCoins(45), sets the quota label to the decremented
     * quota, and marks the result as won.
     */
    private void showPopup(int score)
    {
        String title="AWESOME!";
        String desc="You won "+score +" coins.";
        boolean won=false;


        if(score==0)
        {
            title="OOPS!";
            desc="You got unlucky. Try Again.";
            spinquota.setText(String.valueOf(prefManager.decrementSpinQuota()));
        }

        else if	(score==-1)
        {
            title="OOPS!";
            desc="You have exceeded your spin quota. Try Again Tommorrow.";

        }

        else{
            won=true;
            coins.setText(String.valueOf(prefManager.increaseCoins(score)));
            spinquota.setText(String.valueOf(prefManager.decrementSpinQuota()));
        }
        // All three cases end in the same dialog, with only the text and the happy image
        // differing.
        nativeAd(title,desc,won);
    }

    private void nativeAd(String title, String desc,boolean won)
    {

        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated anew on every call, so each result dialog has its own view tree.
        View alertDialogView = mInflater.inflate(R.layout.progress_dialog, null);

        main_dialog=new Dialog(this,R.style.CustomAlertDialog);
        main_dialog.setContentView(alertDialogView);

        Button cancel=alertDialogView.findViewById(R.id.cancel_btn);
        TextView desc1=alertDialogView.findViewById(R.id.desc);
        desc1.setText(desc);
        ImageView happyImage=alertDialogView.findViewById(R.id.happyimage);

        imgFreeApp = alertDialogView.findViewById(R.id.imgFreeApp);
        txtFreeApp = alertDialogView.findViewById(R.id.txtFreeApp);


        // The null checks cover a layout that lacks these views.
        if (txtFreeApp != null){
            txtFreeApp.setText("Loading Native Ad...");
        }
        // Requests one native ad with its image downloaded automatically. The result arrives later
        // in nativeAdListener, which may run after this dialog has been shown.
        startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(1)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(2),
                nativeAdListener);

        if (!won)
        {
            // Losses and the quota message clear the happy image; only a win keeps it.
            happyImage.setImageResource(0);
        }
        cancel.setOnClickListener(new AdDismissListener());
        // Because the dialog cannot be cancelled by Back or an outside touch, the cancel button,
        // and so AdDismissListener, is the only way to close it.
        main_dialog.setCancelable(false);
        main_dialog.setCanceledOnTouchOutside(false);
        main_dialog.show();
    }

    /**
     * Shows the first received ad in the current dialog's views and records an impression for it.
     * On failure only the text view changes.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {

        @Override
        public void onReceiveAd(Ad arg0) {
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            // An empty list leaves nativeAd as it was, so an ad from an earlier dialog can be
            // shown again.
            if (nativeAds.size() > 0) {
                nativeAd = nativeAds.get(0);
            }
            if (nativeAd != null) {
                nativeAd.sendImpression(MainActivity.this);
                if (imgFreeApp != null && txtFreeApp != null){
                    imgFreeApp.setEnabled(true);
                    txtFreeApp.setEnabled(true);
                    imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
                    txtFreeApp.setText(nativeAd.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad arg0) {
            if (txtFreeApp != null){
                txtFreeApp.setText("Error while loading Native Ad");
            }
        }
    };

    class AdDismissListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            // The interstitial is requested before the result dialog is dismissed, and
            // BackgroundThread starts afterwards.
            StartAppAd.showAd(MainActivity.this);
            main_dialog.dismiss();
            runInBackground();
        }
    }

    private void runInBackground()
    {
        BackgroundThread backgroundThread=new BackgroundThread();
        backgroundThread.start();
    }

    /**
     * Runs off the UI thread and reads the activity only through the weak reference.
     */
    class BackgroundThread extends Thread
    {
        @Override
        public void run() {
            if(SpinWinActivityWeakRef.get()!=null)
            {
                if(!SpinWinActivityWeakRef.get().isFinishing())
                {
                }
            }
        }
    }



    private void loadBanner(RelativeLayout ll,final ImageView cross,final ProgressBar pb)
    {
        Mrec ad=new Mrec(this, new BannerListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onReceiveAd(View view) {
                if(main_dialog!=null)
                    if(main_dialog.isShowing())
                    {
                        pb.setVisibility(View.INVISIBLE);
                    }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onFailedToReceiveAd(View view) {

                if(main_dialog!=null)
                    if(main_dialog.isShowing())
                    {
                        cross.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.INVISIBLE);
                    }
            }

            @Override
            public void onClick(View view) {

            }
        });
        if(main_dialog!=null)
            if(main_dialog.isShowing())
            {
            }
    }

    /**
     * Returns a 1-based index. Half the time favourFirstFive restricts it to 1..5, otherwise it is
     * 1..data.size(). With ten items, each of the first five lands 0.5/5 + 0.5/10 = 15% of the
     * time and each of the rest 5%.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        // favourFirstFive is drawn separately from the index, using a new Random each call.
        if(favourFirstFive())
            return rand.nextInt(5)+1;
        else return rand.nextInt(data.size())+1;
    }

    /**
     * nextInt(10) returns 0 to 9, and values 0 to 4 give true, so this is true half the time.
     */
    private boolean favourFirstFive()
    {
        int ran;
        Random r=new Random();
        ran=r.nextInt(10);
        if(ran<5)
            return true;
        else return false;
    }

    class WheelSelectedListener implements LuckyWheelView.LuckyRoundItemSelectedListener {
        @Override
        public void LuckyRoundItemSelected(int index)
        {
            // Skips the popup when the activity is gone or finishing, so no dialog is built for a
            // closing screen.
            if(SpinWinActivityWeakRef.get()==null)	{
                return;
            }
            if(SpinWinActivityWeakRef.get().isFinishing())	{
                return;
            }
            // index-1 converts the 1-based wheel index. For example, index 6 reads data[5], whose
            // text "45" parses to a score of 45.
            String points=data.get(index-1).text;

            showPopup(Integer.parseInt(points));

        }
    }

    private int getRandomRound()
    {
        Random r=new Random();
        // nextInt(10) returns 0 to 9, so the result is 15 to 24.
        return r.nextInt(10)+15;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Consumes the home/up item without navigating anywhere.
            case android.R.id.home: {
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
