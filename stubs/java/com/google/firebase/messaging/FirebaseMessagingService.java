// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging). There is
// no push server here: a caller hands a message to the service with startService(intent), the intent's
// extras being the message ("from" plus data keys). Each one is turned into a RemoteMessage and passed to
// onMessageReceived on a background thread, as FCM does; the service stops itself when idle. An intent with
// the action NEW_TOKEN hands its "token" extra to onNewToken instead, as FCM does when the token changes.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    private static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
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
                if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
                    onNewToken(intent.getStringExtra("token"));
                } else if (intent != null) {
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
