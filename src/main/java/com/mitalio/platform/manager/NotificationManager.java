package com.mitalio.platform.manager;

import android.util.Log;

import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.user.NotificationSettings;
import com.mitalio.platform.model.user.Notifications;

import java.util.ArrayList;
import java.util.List;
import com.mitalio.platform.livedata.EventCenter;

// Note : here we will save notification response.
public class NotificationManager {
    /**
     * Holds the alert notifications for the current product, the notification settings and an
     * in-memory unread count.
     */
    public final static String TAG = "NotificationManager";
    private static NotificationManager mInstance;
    private NotificationSettings mNotificationSettings;
    private ArrayList<Notifications> mAlertNotifications;
    private int mUnreadMessageCount;

    private NotificationManager() {
        mNotificationSettings = new NotificationSettings();
        mAlertNotifications = new ArrayList<>();
    }

    public static synchronized NotificationManager getInstance() {
        if (mInstance == null) {
            mInstance = new NotificationManager();
        }
        return mInstance;
    }

    /**
     * Both checks run on the disk executor and finish after this returns. The settings are
     * replaced from preferences straight away.
     */
    public void loadNotifications() {
        checkAlertNotification();
        fetchUnreadCount();
        mNotificationSettings = new NotificationSettings(AppPreferences.getInstance().isNotificationEnabled());
    }

    public void updateNotificationSettings(NotificationSettings settings) {
        mNotificationSettings = settings;
        // Only the enabled flag is persisted.
        AppPreferences.getInstance().setNotificationEnabled(settings.isNotificationsEnable());
    }

    public NotificationSettings getNotificationSettings() {
        return mNotificationSettings;
    }


    /**
     * Runs on the disk executor and needs a current product. If there are no rows it returns
     * without a broadcast. A state of "0" means resolved and "1" means active. Three rows are
     * handled by the rules below. More than three rows give an empty list, which is still
     * broadcast.
     */
    public void checkAlertNotification() {
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
            // loading last 3 notifications
            String productId = ProductManager.getInstance().getCurrentProduct().getId();
            if (productId == null) return;
            List<NotificationEntity> notifications = BaseApplication.getInstance().getDatabase().notificationsDao().getLastNotification(productId);

            if (notifications == null || notifications.size() == 0) return;
            // A new list is assigned, so a list handed out earlier by getAlertNotifications is
            // left unchanged.
            mAlertNotifications = new ArrayList<>();
            // A single row is kept unless its state is "0".
            if (notifications.size() == 1) {
                NotificationEntity notification = notifications.get(0);
                if (!notification.getState().equals("0")) {
                    mAlertNotifications.add(new Notifications(notification.getProductId(), notification.isBlocking(), notification.getState(), notification.getMessage(), notification.getTitle()));
                }
            } else if (notifications.size() == 2) {
                // With two rows, rows are added in order until the first one with state "0".
                for (NotificationEntity notification : notifications) {
                    if (notification.getState().equals("0")) break;
                    mAlertNotifications.add(new Notifications(notification.getProductId(), notification.isBlocking(), notification.getState(), notification.getMessage(), notification.getTitle()));
                }
            }

            if (notifications.size() == 3) {
                NotificationEntity notification_1 = notifications.get(0);
                NotificationEntity notification_2 = notifications.get(1);
                NotificationEntity notification_3 = notifications.get(2);

                // When both of the first two rows are active, both are kept. When only the first
                // is active, only the first is kept.
                if (notification_1.getState().equals("1") && notification_2.getState().equals("1")) {
                    mAlertNotifications.add(new Notifications(notification_1.getProductId(), notification_1.isBlocking(), notification_1.getState(), notification_1.getMessage(), notification_1.getTitle()));
                    mAlertNotifications.add(new Notifications(notification_2.getProductId(), notification_2.isBlocking(), notification_2.getState(), notification_2.getMessage(), notification_2.getTitle()));
                } else if (notification_1.getState().equals("1") && notification_2.getState().equals("0")) {
                    mAlertNotifications.add(new Notifications(notification_1.getProductId(), notification_1.isBlocking(), notification_1.getState(), notification_1.getMessage(), notification_1.getTitle()));
                } else if (notification_1.getState().equals("0") && notification_2.getState().equals("1")) {
                    // Example: "Fan Resolved" and "Fan Detected" both reduce to "Fan ", so the
                    // pair counts as one issue and only an active third row is kept.
                    if (notification_1.getTitle().replace("Resolved", "").equals(notification_2.getTitle().replace("Detected", ""))) {
                        if (notification_3.getState().equals("1")) {
                            mAlertNotifications.add(new Notifications(notification_3.getProductId(), notification_3.isBlocking(), notification_3.getState(), notification_3.getMessage(), notification_3.getTitle()));
                        }
                    } else if (notification_3.getState().equals("1") && !notification_1.getTitle().equalsIgnoreCase("Healthy") && !notification_1.getState().equals("0")) {
                        mAlertNotifications.add(new Notifications(notification_2.getProductId(), notification_2.isBlocking(), notification_2.getState(), notification_2.getMessage(), notification_2.getTitle()));
                    }
                }
            }

            // Event 38 carries the new list and is sent from the disk thread.
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.NOTIFICATION_ALERT, mAlertNotifications);
        });
    }

    /**
     * Only blocking notifications are looked at. The first one for the current product decides:
     * state "0" drops all alerts and broadcasts event 38 with null, and any other state changes
     * nothing.
     */
    public void updateNotifications(ArrayList<Notifications> notifications) {

        for (Notifications notification : notifications) {
            if (!notification.isBlocking())
                continue;
            if (notification.getProductId().equals(ProductManager.getInstance().getCurrentProduct().getId())) {
                if (notification.getState().equals("0")) {
                    mAlertNotifications = null;
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.NOTIFICATION_ALERT, mAlertNotifications);
                }
                break;
            }

        }
    }

    public ArrayList<Notifications> getAlertNotifications() {
        return mAlertNotifications;
    }

    public void setAlertNotifications(ArrayList<Notifications> alertNotifications) {
        this.mAlertNotifications = alertNotifications;
    }

    /**
     * Broadcasts event 39 with the database count. mUnreadMessageCount is left unchanged.
     */
    private void fetchUnreadCount() {
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
            long count = BaseApplication.getInstance().getDatabase().notificationsDao().getUnreadNotificationCount();
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_NOTIFICATION_COUNT, count);
        });
    }

    private void fetchNotificationHistory() {
        BaseApplication.getInstance().getAppExecutors().networkIO().execute(() -> DataRepository.getInstance().getLatestNotifications());
    }

    /**
     * Returns true when any held alert matches the current product id. Before returning true it
     * requests the latest notifications on the calling thread.
     */
    public boolean isBlockingAlertExists() {
        ArrayList<Notifications> alerts = NotificationManager.getInstance().getAlertNotifications();
        if (alerts != null && alerts.size() > 0) {
            Product product = ProductManager.getInstance().getCurrentProduct();
            if (product.getId() != null) {
                for (Notifications alert : alerts) {
                    if (alert.getProductId().equals(product.getId())) {
                        Log.d(TAG, "Blocked Alert found ");
                        DataRepository.getInstance().getLatestNotifications();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Counted in memory only; clear() resets it to 0.
     */
    public long increaseUnreadCount() {
        return ++mUnreadMessageCount;
    }

    public int getUnreadMessageCount() {
        return mUnreadMessageCount;
    }

    /**
     * Notification settings are kept.
     */
    public void clear() {
        mAlertNotifications = null;
        mUnreadMessageCount = 0;
    }
}
