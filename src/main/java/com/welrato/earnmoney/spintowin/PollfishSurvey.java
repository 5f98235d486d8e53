/*
 * Shows a survey-search screen, starts the Pollfish SDK each time the activity comes to the
 * foreground, and reacts to the SDK's callbacks. onCreate builds the SDK parameters and shows a
 * spinner with "Searching"; onResume passes those parameters to PollFish.initWith. Each callback
 * hides the spinner through hideProg and then updates the two text views or shows a toast. A
 * completed survey credits coins through PreferanceManager.
 */
package com.welrato.earnmoney.spintowin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welrato.earnmoney.spintowin.utils.PreferanceManager;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;

public class PollfishSurvey extends AppCompatActivity implements PollfishClosedListener, PollfishOpenedListener, PollfishSurveyCompletedListener, PollfishSurveyNotAvailableListener, PollfishSurveyReceivedListener, PollfishUserNotEligibleListener {
    TextView searchingText,textview;
    ProgressBar progressBar;
    PreferanceManager prefManager;
    /**
     * Built once in onCreate and reused by every onResume call. Android always runs onCreate
     * before the first onResume, so it is set by the time initWith reads it.
     */
    PollFish.ParamsBuilder paramsBuilder;
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so initWith is called
        // again each time the activity comes back to the foreground.
        PollFish.initWith(this, paramsBuilder);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_survey);
        prefManager=new PreferanceManager(this);
        final String apikey="YOUR_POLLFISH_API_KEY";

        paramsBuilder =
                new PollFish.ParamsBuilder(apikey)
                        .releaseMode(true)
                        .build();

        progressBar=this.findViewById(R.id.progressBar2);
        // The spinner and the "Searching" text stay until one of the SDK callbacks calls hideProg.
        progressBar.setVisibility(ProgressBar.VISIBLE);
        searchingText=this.findViewById(R.id.searching);
        textview=this.findViewById(R.id.textview);
        textview.setText("");
        searchingText.setText("Searching");
    }
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // NavUtils goes to the parent activity declared for this screen in the manifest.
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default :
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onPollfishClosed() {
        progressBar.setVisibility(ProgressBar.VISIBLE);
        hideProg();
        // After the survey panel closes, the status text is cleared and this message is left in
        // the main text view.
        textview.setText("Thanks for your response. You can check again to find more surveys");
        searchingText.setText("");
    }
    @Override
    public void onPollfishOpened()
    {
        hideProg();
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onPollfishSurveyNotAvailable() {
        hideProg();
        Toast.makeText(getApplicationContext(),"No surveys are available right now.",Toast.LENGTH_LONG).show();
        searchingText.setText("");
        textview.setText("No surveys are available right now. Please come back later.");
    }
    @Override
    public void onPollfishSurveyReceived(boolean b, int i) {
        hideProg();
        // A received survey replaces "Searching" with "Loaded". The main text stays empty until
        // the panel closes.
        searchingText.setText("Loaded");
    }
    /**
     * INVISIBLE keeps the bar's layout space, unlike GONE, so the text views around it do not
     * shift when it hides.
     */
    @SuppressLint("WrongConstant")
    public void hideProg()
    {
        progressBar.setVisibility(ProgressBar.INVISIBLE);
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onUserNotEligible() {
        hideProg();
        Toast.makeText(getApplicationContext(),"You are not eligible to take this survey.",Toast.LENGTH_LONG).show();
    }
    @Override
    public void onPollfishSurveyCompleted(boolean b, int i) {
        // Each completion callback adds the fixed SURVEY_COINS amount. The toast shows the same
        // constant, so the message always matches the credit.
        prefManager.increaseCoins(PreferanceManager.SURVEY_COINS);
        Toast.makeText(getApplicationContext(),PreferanceManager.SURVEY_COINS + " points earned.",Toast.LENGTH_LONG).show();
    }
}
