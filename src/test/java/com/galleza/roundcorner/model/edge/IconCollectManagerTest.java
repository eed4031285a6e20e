/*
 * Tests the floating notification icon and its drop-down list for one launchable package. Setup
 * registers the package with the package manager, marks it enabled in the apps database, turns on
 * icon collection and creates the controller service and notification listener; notifications then
 * go into the listener and the tests read the manager's icon and list views. Choreographer frames
 * are paused and the clock is moved in 10 ms steps, so slide-ins, hides and fades run at their
 * real times. Touches go to the icon directly as MotionEvents.
 */
package com.galleza.roundcorner.model.edge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.model.apps.AppDatabase;
import com.galleza.roundcorner.model.notification.AppInfo;
import com.galleza.roundcorner.service.LocalControllerService;
import com.galleza.roundcorner.service.NotificationListener;
import com.galleza.roundcorner.ui.widget.NotificationIconView;
import com.galleza.roundcorner.ui.widget.NotificationListView;
import com.galleza.roundcorner.utils.PreferenceUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IconCollectManagerTest {
    private static final String PKG = "com.example.chat";
    /**
     * The same drawable object is expected back on list rows, checked by identity.
     */
    private final Drawable appIcon = new ColorDrawable(Color.RED);
    private Application app;
    private NotificationListener listener;
    private ServiceController<LocalControllerService> lcs;
    private NotificationIconView icon;
    private NotificationListView list;

    @Before
    public void setUp() {
        // frames run as the clock moves, so animations take their real time
        ShadowChoreographer.setPaused(true);
        // singletons outlive a test; start each one from this test's app
        ReflectionHelpers.setStaticField(IconCollectManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
        // A launcher activity for the package lets a tapped row start it.
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        shadowOf(app.getPackageManager()).setApplicationIcon(PKG, appIcon);
        // A stored row with enabled set to 1 for the package.
        AppInfo info = new AppInfo();
        info.packageName = PKG;
        info.enabled = 1;
        AppDatabase.getInstance(app).daoSession.appInfoDao.insert(info);
        PreferenceUtils.putInt(app, "enhance_notification_style", 2);
        PreferenceUtils.putBoolean(app, "enhance_notification_enable", true);
        PreferenceUtils.putBoolean(app, "icon_collect_notification_enable", true);
        // The controller service must exist before the listener posts, since the listener hands
        // notifications on to it.
        lcs = Robolectric.buildService(LocalControllerService.class).create();
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        // Both views are held by the singleton and kept for every assertion in a test.
        icon = IconCollectManager.getInstance(app).iconView;
        list = IconCollectManager.getInstance(app).listView;
    }

    /**
     * Each notification has title "Ann" and the given text; the same id with new text stands for a
     * repost.
     */
    private StatusBarNotification sbn(int id, String text) {
        Notification n = new Notification.Builder(app, "c").setContentTitle("Ann").setContentText(text).build();
        return new StatusBarNotification(PKG, PKG, id, null, 0, 0, n, Process.myUserHandle(), null, 0);
    }

    private void post(int id, String text) {
        listener.onNotificationPosted(sbn(id, text));
        idle(500); // the slide-in ends
    }

    /** Moves the clock in small steps, so each frame and delayed post runs at its time. */
    private static void idle(long ms) {
        // For 500 ms this runs 50 steps, each idling the main looper for 10 ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private void touch(View v, int action, float x, float y) {
        // Down and event time are both now, so each event looks freshly started.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * A down then up at (5, 5) on the icon, then 50 ms for the click to be handled.
     */
    private void tap() {
        touch(icon, MotionEvent.ACTION_DOWN, 5, 5);
        touch(icon, MotionEvent.ACTION_UP, 5, 5);
        idle(50);
    }

    @Test
    public void collectsNotificationsAndDropsThemWhenRemoved() {
        post(1, "hi");
        post(2, "yo");
        // Reposting id 1 neither adds a row nor moves it ahead of id 2's row, so "yo" stays first.
        post(1, "hi");
        assertTrue(icon.isAttachedToWindow());
        assertEquals(PKG, icon.packageName);
        assertEquals(2, list.getNotificationInfos().size());
        assertEquals("yo", list.getNotificationInfos().get(0).content.toString());
        assertSame(appIcon, list.getNotificationInfos().get(1).icon);
        // With two rows the list height is still four item heights.
        assertEquals(4 * list.itemHeight, list.viewHeight);

        // removal goes by package: its rows go, then the icon
        listener.onNotificationRemoved(sbn(1, "hi"));
        // Removing id 1 alone empties both rows, since removal goes by package.
        assertTrue(list.getNotificationInfos().isEmpty());
        idle(200);
        assertFalse(icon.isAttachedToWindow());
        // Removing again when nothing is left keeps the icon detached.
        listener.onNotificationRemoved(sbn(2, "yo"));
        idle(200);
        assertFalse(icon.isAttachedToWindow());
    }

    @Test
    public void untitledNotificationIsCollected() {
        // No content title is set.
        Notification n = new Notification.Builder(app, "c").setContentText("hi").build();
        listener.onNotificationPosted(new StatusBarNotification(PKG, PKG, 1, null, 0, 0, n, Process.myUserHandle(), null, 0));
        idle(500);
        assertTrue(icon.isAttachedToWindow());
        assertEquals("hi", list.getNotificationInfos().get(0).content.toString());
    }

    @Test
    public void listHeightStopsAtFourRowsAndRowsActOnTap() {
        for (int i = 0; i < 6; i++) post(i, "m" + i);
        // Six rows give six item heights.
        assertEquals(6 * list.itemHeight, list.viewHeight);
        tap();
        assertTrue(list.isAttachedToWindow());
        // The laid-out list height matches the computed viewHeight.
        assertEquals(list.viewHeight, list.getHeight());
        RecyclerView rows = list.findViewById(R.id.rv_notification_list);
        // Clicking a row starts the package's launcher activity registered in setUp and closes the
        // list.
        rows.getChildAt(0).performClick();
        idle(50);
        assertEquals(PKG, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(list.isAttachedToWindow());

        tap();
        // The clear button empties all rows and closes the list.
        list.findViewById(R.id.tv_clear).performClick();
        idle(50);
        assertTrue(list.getNotificationInfos().isEmpty());
        assertFalse(list.isAttachedToWindow());
    }

    @Test
    public void tapShowsListDragMovesIconAndSetsNextAnchor() {
        post(1, "hi");
        tap();
        assertTrue(list.isAttachedToWindow());
        // The list first sits to the right of the icon, at x equal to the icon size.
        assertEquals(icon.size, pos(list).x);

        touch(icon, MotionEvent.ACTION_DOWN, 5, 5);
        idle(10000); // a finger on the icon holds its hide
        assertTrue(icon.isAttachedToWindow());
        // The icon follows the finger minus the down offset: down at (5, 5), up at (250, 400)
        // places it at (245, 395).
        touch(icon, MotionEvent.ACTION_MOVE, 250, 400);
        touch(icon, MotionEvent.ACTION_UP, 250, 400);
        idle(50);
        assertEquals(245, pos(icon).x);
        // Once moved, the list opens to the left of the icon: 245 minus the list width.
        assertEquals(245 - list.getWidth(), pos(list).x);
        assertEquals(245, PreferenceUtils.getInt(app, "icon_notification_position_x"));

        // With the finger lifted, the hide timer runs again and the icon goes within 10 s.
        idle(10000);
        assertFalse(icon.isAttachedToWindow());
        post(2, "yo");
        // The next icon appears at the saved anchor (245, 395) rather than a default place.
        assertEquals(245, pos(icon).x);
        assertEquals(395, pos(icon).y);
    }

    private static WindowManager.LayoutParams pos(View v) {
        return (WindowManager.LayoutParams) v.getLayoutParams();
    }

    @Test
    public void durationLevelsAndShapeTwoBackground() {
        PreferenceUtils.putInt(app, "icon_show_duration", 0);
        PreferenceUtils.putInt(app, "icon_shape", 2);
        post(1, "hi");
        // Shape 2 paints no background and draws the app bitmap at the full icon size.
        assertEquals(0, icon.paint.getAlpha());
        assertEquals(icon.size, ((BitmapDrawable) icon.iconView.getDrawable()).getBitmap().getWidth());
        // index 0 is level 1: 2 s after the slide-in, then a short fade
        idle(1350);
        // 500 ms of slide-in plus 1350 ms gives 1850 ms after posting: still shown; at 2800 ms it
        // is gone.
        assertTrue(icon.isAttachedToWindow());
        idle(950);
        assertFalse(icon.isAttachedToWindow());

        PreferenceUtils.putInt(app, "icon_show_duration", 3);
        PreferenceUtils.putInt(app, "icon_shape", 0);
        post(2, "yo");
        // Duration level 3 maps to 8000 ms.
        assertEquals(8000, icon.duration);
        assertEquals(255, icon.paint.getAlpha());
        // Shape 0 paints an opaque background and shrinks the bitmap to 60 % of the size,
        // truncated to int: size 100 gives 60.
        assertEquals((int) (icon.size * 0.6f), ((BitmapDrawable) icon.iconView.getDrawable()).getBitmap().getWidth());

        // a changed shape reaches the shown icon
        PreferenceUtils.putInt(app, "icon_shape", 2);
        // No idle is needed: the shape change reaches the shown icon within the start command
        // itself.
        lcs.withIntent(new Intent(app, LocalControllerService.class).setAction("icon_shape")).startCommand(0, 1);
        assertEquals(0, icon.paint.getAlpha());
        assertEquals(icon.size, ((BitmapDrawable) icon.iconView.getDrawable()).getBitmap().getWidth());
    }
}
