// Stand-in for com.google.android.gms.tasks.Task (Google Play services Tasks API): only the members this
// project calls. A task is completed once through TaskCompletionSource; success listeners run on the
// main thread, as in the real library.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    static final class Impl<T> extends Task<T> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<OnSuccessListener<? super T>> listeners = new ArrayList<>();
        private boolean complete;
        private boolean successful;
        private T result;

        @Override
        public synchronized Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            if (!complete) {
                listeners.add(listener);
            } else if (successful) {
                deliver(listener, result);
            }
            return this;
        }

        synchronized void complete(T value, boolean success) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            successful = success;
            result = value;
            if (success) {
                for (OnSuccessListener<? super T> l : listeners) deliver(l, value);
            }
            listeners.clear();
        }

        private void deliver(OnSuccessListener<? super T> listener, T value) {
            main.post(() -> listener.onSuccess(value));
        }
    }
}
