/*
 * Receives each status bar notification when it is posted or removed.
 */
package com.galleza.roundcorner.service;

import android.service.notification.StatusBarNotification;

public interface NotificationCallback {

    void onNotificationPosted(StatusBarNotification sbn);

    void onNotificationRemoved(StatusBarNotification sbn);
}
