// Stand-in for AdMob's mediation test suite: it only logs its launch.
package com.google.android.ads.mediationtestsuite;

import android.content.Context;
import android.util.Log;

public class MediationTestSuite {
    public static void launch(Context context) {
        Log.i("AdMob", "mediation test suite launched");
    }
}
