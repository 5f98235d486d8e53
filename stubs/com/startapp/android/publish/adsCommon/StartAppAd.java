// Stand-in for the StartApp ad SDK, which no registry here serves: with no ad network, no interstitial shows.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }

    public static void onBackPressed(Context context) {
    }

    public static void enableAutoInterstitial() {
    }
}
