package com.galleza.roundcorner.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * Receives posted and removed status bar notifications and hands each to the callback, which is
 * LocalControllerService running in the same process.
 */
public class NotificationListener extends NotificationListenerService {

    private static NotificationCallback callback;

    /**
     * Disabling and enabling the component again makes the system unbind the listener and bind
     * it anew, so a listener that was dropped comes back.
     */
    public static void ensureRunning(Context context) {
        ComponentName component = new ComponentName(context, NotificationListener.class);
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static void setCallback(NotificationCallback notificationCallback) {
        callback = notificationCallback;
    }

    public static void removeCallback() {
        callback = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (callback != null) {
            callback.onNotificationPosted(sbn);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (callback != null) {
            callback.onNotificationRemoved(sbn);
        }
    }
}
