// Stand-in for AdMob's banner view.
package com.google.android.gms.ads;

import android.util.Log;

/**
 * Not a view, unlike AdMob's banner; each method only logs.
 */
public class AdView {
    public void resume() { Log.i(FullScreenAd.TAG, "banner resume"); }
    public void pause() { Log.i(FullScreenAd.TAG, "banner pause"); }
    public void destroy() { Log.i(FullScreenAd.TAG, "banner destroy"); }
}
