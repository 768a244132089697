// Stand-in for the Aliyun log producer's settings: it keeps where logs go and takes the sending settings.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    String topic = "";
    final Map<String, String> tags = new LinkedHashMap<>();

    /**
     * The access key arguments are dropped here.
     */
    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret)
            throws LogProducerException {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    public void setTopic(String topic) { this.topic = topic; }
    public void addTag(String key, String value) { tags.put(key, value); }
    /**
     * These sending and persistence settings are ignored in this stub.
     */
    public void setPacketLogBytes(int bytes) { }
    public void setPacketLogCount(int count) { }
    public void setPacketTimeout(int millis) { }
    public void setMaxBufferLimit(int bytes) { }
    public void setSendThreadCount(int count) { }
    public void setPersistent(int persistent) { }
    public void setPersistentFilePath(String path) { }
    public void setPersistentForceFlush(int forceFlush) { }
    public void setPersistentMaxFileCount(int count) { }
    public void setPersistentMaxFileSize(int bytes) { }
    public void setPersistentMaxLogCount(int count) { }
}
