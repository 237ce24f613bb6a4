/*
 * Reports which notification entity the user tapped.
 */
package com.zenlabex.luminous.callback;

import com.mitalio.platform.database.entitiy.NotificationEntity;

public interface NotificationClickListener {
    void onNotificationClicked(NotificationEntity notification);
}
