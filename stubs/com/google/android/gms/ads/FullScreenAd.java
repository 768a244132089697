// Stand-in base of AdMob's full-screen ads (not an AdMob type): a load fills unless the device has
// no active network, and showing reports shown, the reward if any, then dismissed.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {
    static final String TAG = "AdMob";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Fill depends only on the network at call time, and the callback comes later on the main
     * looper.
     */
    protected static <T> void load(Context context, String adUnitId, T ad, AdLoadCallback<T> loadCallback) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        Log.i(TAG, "load " + adUnitId + (online ? " filled" : " failed: network error"));
        main.post(() -> {
            if (online) loadCallback.onAdLoaded(ad);
            else loadCallback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NETWORK_ERROR, "Network error"));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shown, reward and dismissed run in one posted task.
     */
    protected void show(Runnable reward) {
        Log.i(TAG, "show " + adUnitId);
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
