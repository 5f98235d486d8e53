/*
 * Shows four information entries in a list and a bottom navigation bar with item 3 checked.
 * ItemClickListener turns a tapped label back into an action by comparing it with the same static
 * strings used to build the adapter. The terms and privacy entries open web pages, "Rate us" opens
 * the app's store listing, and "About us" opens HowToActivity. The options-menu item R.id.rateus
 * also calls rateus.
 */
package com.welrato.earnmoney.spintowin;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrato.earnmoney.spintowin.utils.BottomNavigationHelper;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class SettingsActivity extends AppCompatActivity{
    /**
     * Each string is both a list label and the key that ItemClickListener matches against, so
     * changing one text changes both places together. The labels must stay distinct, because the
     * first equals check that matches wins.
     */
    private static String terms="Terms and conditions",about="About us",privacy="Privacy Policy",rateus ="Rate us";
    /**
     * Position of this screen's item in the bottom navigation menu.
     */
    private static final int ACTIVITY_NUM=3;
    ListView listView;
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        setupBottomNavigationView();

        listView = findViewById(R.id.lists);

        // The array order sets only the display order. Clicks are matched by label text, not by
        // position, so the entries can be reordered freely.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, new String[]{terms, privacy, rateus, about});

        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new ItemClickListener());
    }
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        finish();
        // Fade animations replace the default transition when leaving this screen.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    private void setupBottomNavigationView(){
        BottomNavigationViewEx bottomNavigationViewEx=findViewById(R.id.bottom_navigation);
        BottomNavigationHelper.setupBottomNavigationView(bottomNavigationViewEx);
        BottomNavigationHelper.enableNavigation(SettingsActivity.this,SettingsActivity.this,bottomNavigationViewEx);
        Menu menu=bottomNavigationViewEx.getMenu();
        MenuItem menuItem=menu.getItem(ACTIVITY_NUM);
        menuItem.setChecked(true);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menumain, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void ppactivity(){
        // Opens the fixed privacy page in whatever app handles ACTION_VIEW for web addresses.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-info.example/privacy.html")));
    }

    private void tcactivity(){
        // Opens the fixed terms page the same way as the privacy page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-info.example/terms.html")));
    }

    private void aboutus(){
        startActivity(new Intent(this.getApplicationContext(),HowToActivity.class));
    }

    @SuppressLint("WrongConstant")
    private void rateus(){
        // The market: scheme is handled by an installed store app and uses this app's own package
        // name, so the listing opens for whichever build is running.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName()));

        // NO_HISTORY drops the store screen from the back stack once the user leaves it.
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no installed app handles market:, an ActivityNotFoundException is thrown and the
            // same listing opens as a web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // After handling R.id.rateus the switch falls through to the super call, so the base
            // class still sees every item.
            case R.id.rateus:
                rateus();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    class ItemClickListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // i is the tapped position, and the label at that position decides which action runs.
            String str = (String) listView.getItemAtPosition(i);

            if(str.equals(terms))
            {
                tcactivity();
            }
            else if(str.equals(privacy))
            {
                ppactivity();
            }
            else if(str.equals(rateus))
            {
                rateus();
            }
            else if(str.equals(about))
            {
                aboutus();
            }
        }
    }


}
