/*
 * Callback that receives the info of a tapped notification row.
 */
package com.galleza.roundcorner.adapter;

import com.galleza.roundcorner.model.notification.NotificationInfo;

public interface NotificationListener {
    void onNotificationSelected(NotificationInfo info);
}
