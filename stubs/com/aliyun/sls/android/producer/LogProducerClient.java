// Stand-in for the Aliyun log producer's client: its start and each log are written to the Android
// log under the tag "sls" with where they would go, and the callback answers success.
package com.aliyun.sls.android.producer;

import android.os.Handler;
import android.os.Looper;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        this.config = config;
        this.callback = callback;
        android.util.Log.i("sls", "client for " + config.project + "/" + config.logstore);
    }

    public void addLog(Log log, int flush) {
        String line = config.endpoint + " " + config.project + "/" + config.logstore + " topic=" + config.topic
                + " tags=" + config.tags + " " + log.contents;
        android.util.Log.i("sls", line);
        // Sends nothing and always answers code 0, unlike the real client.
        new Handler(Looper.getMainLooper()).post(() -> callback.onCall(0, "", "", line.length(), line.length()));
    }
}
