/*
 * Stores notifications, marks them read, clears them, and provides the full list, the unread count
 * and the latest entries for one device.
 */
package com.mitalio.platform.database.dao;

import android.arch.lifecycle.LiveData;

import com.mitalio.platform.database.entitiy.NotificationEntity;

import java.util.List;

public interface NotificationsDao {

    void insertNotifications(NotificationEntity notificationEntity);

    void updateNotifications();

    void deleteNotifications();

    LiveData<List<NotificationEntity>> loadNotifications();

    long getUnreadNotificationCount();

    List<NotificationEntity> getLastNotification(String deviceId);
}
