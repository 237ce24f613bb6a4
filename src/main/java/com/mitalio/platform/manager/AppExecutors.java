/*
 * Groups the executors that callers route work through by kind: disk, network and Android's main
 * thread. The no-argument constructor builds default executors, and the other constructor accepts
 * any three.
 */
package com.mitalio.platform.manager;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools: one thread for database work, a small pool for network work and the
 * main thread for UI updates.
 */
public class AppExecutors {

    private static final int NETWORK_THREADS = 3;

    private final Executor mDiskIO;
    private final Executor mNetworkIO;
    private final Executor mMainThread;

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.mDiskIO = diskIO;
        this.mNetworkIO = networkIO;
        this.mMainThread = mainThread;
    }

    public AppExecutors() {
        // Disk tasks share one thread, so they run one at a time in the order they were submitted.
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(NETWORK_THREADS),
                new MainThreadExecutor());
    }

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor networkIO() {
        return mNetworkIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Queues the task on the main looper, so it runs later on the UI thread, even when
            // execute is called from that thread.
            mainThreadHandler.post(command);
        }
    }
}
