/*
 * Stores the daily spin quota, coin balance, check-in flag, first-launch flag and referral code in
 * the private SharedPreferences file "spinwin". initialize compares the stored yyMMdd date with
 * today. When they differ it resets the quota to 100 and clears the check-in flag, so callers
 * should run it before reading the day's state. Every write is committed synchronously through the
 * one shared editor.
 */
package com.welrato.earnmoney.spintowin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class PreferanceManager {

    public static final int SURVEY_COINS = 200;

    /**
     * Only half is ever stored: the quota resets to SPINS_NO/2 = 100.
     */
    private static final int SPINS_NO = 200;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String BLANK="-";
    private static final String PREF_NAME = "spinwin";
    private static final String DATE = "date";
    private static final String SPIN_QUOTA = "spinquota";
    private static final String TOTAL_COINS = "totalcoins";
    private static final String REFERRAL_CODE = "referral";
    private static final String IS_CHECKIN = "IsCheckin";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    public PreferanceManager(Context context){
        this._context=context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    public void initialize(){
        String currentData=getCurrentDate();
        // The default "0" never equals a six-digit date, so the first run always resets.
        String prefDate=pref.getString(DATE,"0");
        if(!prefDate.equals(currentData)) {
            editor.putString(DATE,currentData);
            editor.putInt(SPIN_QUOTA,SPINS_NO/2);
            editor.putBoolean(IS_CHECKIN,false);
            editor.commit();
        }
    }

    /**
     * Check-and-set: the first call of a day returns false and marks the check-in, and later calls
     * return true until initialize clears the flag.
     */
    public boolean isCheckIn(){
        if(pref.getBoolean(IS_CHECKIN,false))
            return true;
        editor.putBoolean(IS_CHECKIN,true);
        editor.commit();
        return false;
    }
    public int getSpinQuota(){
        return pref.getInt(SPIN_QUOTA,SPINS_NO/2);
    }
    public String getReferralCode(){
        return pref.getString(REFERRAL_CODE,BLANK);
    }
    /**
     * Nothing here stops the quota from going below zero, so callers should check it first; 0
     * becomes -1.
     */
    public int decrementSpinQuota(){
        int quota  =getSpinQuota()-1;
        editor.putInt(SPIN_QUOTA,quota);
        editor.commit();
        return quota;
    }
    public int increaseCoins(int coins){

        int totalCoins=getTotalCoins()+coins;
        editor.putInt(TOTAL_COINS,totalCoins);
        editor.commit();
        return totalCoins;
    }
    private String getCurrentDate(){
        // Formatted in the device's default time zone, so the daily reset happens at local
        // midnight.
        SimpleDateFormat df=new SimpleDateFormat("yyMMdd");
        Date date = Calendar.getInstance().getTime();
        return df.format(date);
    }
    private String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        // nextFloat() * 36 truncates to an index from 0 to 35, giving ten characters drawn from
        // the 36 listed.
        while (salt.length() < 10) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        String saltStr = salt.toString();
        return saltStr;
    }
    /**
     * Each call writes a new referral code over any earlier one.
     */
    public void setFirstTimeLaunch(){
        editor.putBoolean(IS_FIRST_TIME_LAUNCH,false);
        editor.putString(REFERRAL_CODE,getSaltString());
        editor.commit();
    }

    public boolean isFirstTimeLaunch(){
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH,true);
    }

    public int getTotalCoins(){
        return pref.getInt(TOTAL_COINS,0);
    }

    /**
     * The balance is not checked here; the caller must make sure it covers coins, or the total
     * turns negative.
     */
    public void redeem(int coins) {
        int coin=getTotalCoins();
        coin=coin-coins;
        editor.putInt(TOTAL_COINS,coin);
        editor.commit();
    }
}
