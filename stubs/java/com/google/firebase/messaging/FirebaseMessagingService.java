// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging). There is
// no push server here: a caller hands a message to the service with startService(intent), the intent's
// extras being the message ("from" plus data keys). Each one is turned into a RemoteMessage and passed to
// onMessageReceived on a background thread, as FCM does; the service stops itself when idle.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int pending;
    private int lastStartId;

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, final int startId) {
        synchronized (this) {
            pending++;
            lastStartId = startId;
        }
        executor.execute(() -> {
            try {
                if (intent != null) {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                }
            } finally {
                synchronized (this) {
                    if (--pending == 0) stopSelf(lastStartId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
