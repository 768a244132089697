// Stand-in for the Aliyun log producer's error.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
}
