/*
 * Tests how the notification listener hands posted and removed notifications on to the controller
 * service. Depending on the style preference, a post becomes either a start intent carrying the
 * package name or a message on the controller's handler, which the test reads by reflection. A
 * removal while icon collection is on drops the package's rows from the icon manager's list, and a
 * destroyed controller gets nothing.
 */
package com.galleza.roundcorner.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.galleza.roundcorner.model.edge.IconCollectManager;
import com.galleza.roundcorner.model.notification.NotificationInfo;
import com.galleza.roundcorner.utils.PreferenceUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {
    private static final String PKG = "com.example.chat";
    private Application app;
    private ShadowApplication started;
    private ServiceController<LocalControllerService> local;
    private NotificationListener listener;
    private StatusBarNotification sbn;

    @Before
    public void setUp() {
        // A fresh icon manager singleton, so its list starts empty for this test's app.
        ReflectionHelpers.setStaticField(IconCollectManager.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
        started = shadowOf(app);
        local = Robolectric.buildService(LocalControllerService.class).create();
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        Notification n = new Notification.Builder(app, "c").setContentText("hello").build();
        sbn = new StatusBarNotification(PKG, PKG, 1, null, 0, 0, n, Process.myUserHandle(), null, 0);
        // Clearing drops the starts made while the services were created.
        started.clearStartedServices();
    }

    @Test
    public void postedAndRemovedNotificationsReachTheControllerRouting() {
        listener.onNotificationPosted(sbn);
        // With the style preference not yet written, a post becomes a start intent with the
        // package in its extra.
        Intent line = started.getNextStartedService();
        assertEquals("try_to_add_notification_line", line.getAction());
        assertEquals(PKG, line.getStringExtra("notification_identify"));
        Handler handler = ReflectionHelpers.getField(local.get(), "mHandler");
        PreferenceUtils.putInt(app, "enhance_notification_style", 1);
        listener.onNotificationPosted(sbn);
        // Style 1 queues message 34 with the notification as its object; style 2 below queues
        // message 51.
        assertTrue(handler.hasMessages(34, sbn));
        PreferenceUtils.putInt(app, "enhance_notification_style", 2);
        listener.onNotificationPosted(sbn);
        assertTrue(handler.hasMessages(51, sbn));

        // removed while icon collect collects: that package's rows leave the list
        PreferenceUtils.putBoolean(app, "icon_collect_notification_enable", true);
        // The adapter's own list, so the removal can be seen without a layout pass.
        List<NotificationInfo> rows = local.get().iconManager.listView.adapter.notifications;
        rows.add(new NotificationInfo(1, PKG, "Ann", "hello", new ColorDrawable(), 0));
        listener.onNotificationRemoved(sbn);
        // The row goes because its package matches, with no id lookup needed.
        assertTrue(rows.isEmpty());
    }

    @Test
    public void destroyedControllerGetsNoMoreNotifications() {
        local.destroy();
        started.clearStartedServices();
        listener.onNotificationPosted(sbn);
        // Once the controller is destroyed, a post starts no service at all.
        assertNull(started.getNextStartedService());
    }
}
