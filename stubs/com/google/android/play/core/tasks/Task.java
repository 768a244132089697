// Stand-in for Play Core's task: a finished, successful task that calls its complete listeners on the main looper.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        // Fixed true here, while Play's tasks can fail.
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    /** A successful task never calls its failure listeners. */
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
