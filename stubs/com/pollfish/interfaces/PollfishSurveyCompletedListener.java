// Stand-in for the Pollfish survey SDK, which no registry here serves.
package com.pollfish.interfaces;

public interface PollfishSurveyCompletedListener {
    void onPollfishSurveyCompleted(boolean b, int i);
}
