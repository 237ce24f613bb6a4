/*
 * Saves, deletes and loads the stored notification settings entity.
 */
package com.mitalio.platform.database.dao;

import com.mitalio.platform.database.entitiy.NotificationSettingsEntity;

public interface NotificationSettingsDao {

    void insertNotificationSettings(NotificationSettingsEntity notificationSettingsEntity);

    void deleteNotificationSettings();

    NotificationSettingsEntity loadNotificationSettings();

}
