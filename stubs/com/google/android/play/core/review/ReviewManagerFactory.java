// Stand-in for Play's in-app review: a request always gives a review token, and a launch logs and succeeds.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                Log.i("Review", "requestReviewFlow");
                // This request always succeeds here, while Play's can fail.
                return new Task<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                // No review dialog appears here; only a log line is written.
                Log.i("Review", "launchReviewFlow " + activity.getPackageName());
                return new Task<>(null);
            }
        };
    }
}
