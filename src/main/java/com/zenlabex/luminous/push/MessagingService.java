/*
 * Receives Firebase Cloud Messaging callbacks for the signed-in user. New tokens are forwarded to
 * the repository. Data messages carry a JSON string under the "msg" key, which is parsed into a
 * Notifications model and handled on the disk IO executor. There it is stored, shown in the tray,
 * counted or sent to the alert check, and broadcast as EventCenter events. Nothing is sent or
 * handled while the user is logged out.
 */
package com.zenlabex.luminous.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.NotificationManager;
import com.mitalio.platform.model.user.Notifications;
import com.zenlabex.luminous.LuminousApplication;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.SystemIntegratorDashboardActivity;

import java.util.Map;

import org.json.JSONObject;
import com.mitalio.platform.livedata.EventCenter;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = MessagingService.class.getSimpleName();

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d(TAG, "Refreshed FCM token");
        // The token is pushed to the server only while logged in; a token refreshed during a
        // logged-out session is just logged here.
        if (AppPreferences.getInstance().isLogin()) {
            DataRepository.getInstance().updateToken(s);
        }
    }

    /**
     * Only the data map is read, so a message with an empty data map is logged and otherwise
     * ignored. The map is wrapped in a JSONObject just to pull the "msg" entry. A missing key
     * makes get throw JSONException, which the catch below logs.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Notification From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message Data Payload: " + remoteMessage.getData().toString());
            try {
                Map<String, String> params = remoteMessage.getData();
                JSONObject json = new JSONObject(params);
                Log.e("JSON_OBJECT", json.toString());
                handleDataMessage((String) json.get("msg"));
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Gson returns null for an empty string, which the null check covers. The rest is queued on
     * the disk IO executor and runs after this method returns.
     */
    private void handleDataMessage(String json) {
        Log.e(TAG, "push json: " + json);
        if (!AppPreferences.getInstance().isLogin()) return;

        Gson gson = new Gson();
        final Notifications notifications = gson.fromJson(json, Notifications.class);
        if (notifications != null) {
            final NotificationEntity notification = new NotificationEntity(notifications);
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                // A payload with neither title nor message only fires a dashboard refresh event;
                // it is not stored, shown or counted.
                if (TextUtils.isEmpty(notifications.getTitle()) && TextUtils.isEmpty(notifications.getMessage())) {
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.NOTIFICATION_REFRESH_DASHBOARD, notification);
                    return;
                }

                // The insert happens before any event below is posted, so each event follows the
                // database write.
                DataRepository.getInstance().insertNewNotification(notification);
                showNotification(notifications.getTitle(), notifications.getMessage());

                // Blocking notifications go to the alert check instead of the unread count. Other
                // notifications raise the count and broadcast the new total, e.g. 3 unread becomes
                // 4.
                if (notifications.isBlocking()) {
                    NotificationManager.getInstance().checkAlertNotification();
                } else {
                    long pendingNotificationsCount = NotificationManager.getInstance().increaseUnreadCount();
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_NOTIFICATION_COUNT, pendingNotificationsCount);
                }
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.NOTIFICATION, notification);
            });
        }
    }

    /**
     * Returns false when the top activity of the most recent task is NotificationActivity, matched
     * by full class name, and true otherwise.
     */
    private boolean isNeedtoSendNotificatioIntent() {
        ActivityManager am = (ActivityManager) LuminousApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
        if (componentInfo.getClassName().equals("com.zenlabex.luminous.activity.NotificationActivity")) {
            return false;
        }
        return true;
    }

    private void showNotification(String title, String message) {
        // Below API 26 the builder ignores channel ids, so "default" has no effect; from 26 on the
        // created channel's id is used.
        String CHANNEL_ID = "default";
        if (Build.VERSION.SDK_INT >= 26) {
            CHANNEL_ID = createNotificationChannel();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_notification);

        Intent intent;
        // The tap target follows the stored role: system integrators open their own dashboard, and
        // every other role opens DashboardActivity.
        if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
            intent = new Intent(this, SystemIntegratorDashboardActivity.class);
        } else {
            intent = new Intent(this, DashboardActivity.class);
        }

        intent.putExtra("title", title);
        intent.putExtra("message", message);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, hence the branch. Request code 0 with
        // FLAG_UPDATE_CURRENT keeps one pending intent and overwrites its extras with the latest
        // title and message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // The fixed id means each new notification replaces the previous one in the tray rather
        // than stacking.
        notificationManager.notify(900000, builder.build());

    }

    /**
     * Registering an id that already exists creates no duplicate channel, so this can run for
     * every notification. The returned id must be the one the builder uses.
     */
    private String createNotificationChannel() {
        // NotificationChannels are required for Notifications on O (API 26) and above.

        // The id of the channel.
        String CHANNEL_ID = "my_fcm";

        int importance = android.app.NotificationManager.IMPORTANCE_DEFAULT;

        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Luminuos App", importance);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
        return CHANNEL_ID;
    }
}
