// Stand-in for the Pollfish survey SDK, which no registry here serves: with no survey network, initWith
// tells an activity that listens for it that no survey is available.
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;

public class PollFish {
    public static void initWith(Activity activity, ParamsBuilder params) {
        if (activity instanceof PollfishSurveyNotAvailableListener) {
            ((PollfishSurveyNotAvailableListener) activity).onPollfishSurveyNotAvailable();
        }
    }

    public static class ParamsBuilder {
        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }
}
