/*
 * Keeps one process-wide receiver that turns connectivity broadcasts into listener callbacks.
 * Listeners register on the shared instance; each broadcast is reduced to one
 * connected/not-connected decision, and every listener registered at that moment gets the matching
 * callback.
 */
package com.zenlabex.luminous.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.mitalio.platform.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared receiver for CONNECTIVITY_ACTION. On each broadcast it tells every listener whether
 * the network is now available or not.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private static ConnectivityReceiver mInstance;

    /**
     * Guarded by the instance lock: add, remove and the copy in onReceive all synchronize on this.
     */
    private final List<NetworkStateReceiverListener> mListeners = new ArrayList<>();

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }

    public static synchronized ConnectivityReceiver getInstance() {
        if (mInstance == null) {
            mInstance = new ConnectivityReceiver();
        }
        return mInstance;
    }

    public synchronized void addListener(NetworkStateReceiverListener listener) {
        // Null and already-registered listeners are skipped, so a listener added twice is still
        // called only once per broadcast.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeListener(NetworkStateReceiverListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        mListeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        // Connected only when the broadcast does not report no connectivity and NetworkUtils also
        // finds a network; if either check fails, every listener gets networkUnavailable.
        boolean connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
                && NetworkUtils.isNetworkAvailable(context);
        List<NetworkStateReceiverListener> listeners;
        // Copying under the lock lets the callbacks run without holding it, and lets a listener
        // add or remove listeners inside its callback without disturbing this loop.
        synchronized (this) {
            listeners = new ArrayList<>(mListeners);
        }
        for (NetworkStateReceiverListener listener : listeners) {
            if (connected) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }
}
