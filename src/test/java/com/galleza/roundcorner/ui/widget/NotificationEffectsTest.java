/*
 * Runs posted notifications through NotificationListener and LocalControllerService to the overlay
 * windows, and checks the edge line and the danmaku strip. setUp pauses the choreographer and
 * clears every singleton. It enables enhancement, stores an enabled database row for this app with
 * a known icon, and creates the service. post() hands a notification straight to a new listener,
 * and send() announces a settings change. Both end with deliver(), which passes queued start
 * intents to the service while moving the clock in 10 ms steps. shown() finds an overlay in the
 * shadow window manager, so each test can watch it attach, animate and detach.
 */
package com.galleza.roundcorner.ui.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.model.apps.AppDatabase;
import com.galleza.roundcorner.model.edge.CornerManager;
import com.galleza.roundcorner.model.edge.DanmakuManager;
import com.galleza.roundcorner.model.edge.EdgeWindowManager;
import com.galleza.roundcorner.model.edge.IconCollectManager;
import com.galleza.roundcorner.model.notification.AppInfo;
import com.galleza.roundcorner.service.LocalControllerService;
import com.galleza.roundcorner.service.NotificationListener;
import com.galleza.roundcorner.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Edge line and danmaku: a posted notification through to the overlay window. */
@RunWith(RobolectricTestRunner.class)
public class NotificationEffectsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();
    /**
     * Registered as this app's icon; the danmaku test checks that the very same drawable is shown.
     */
    private final Drawable icon = new ColorDrawable(Color.GREEN);
    private LocalControllerService lcs;

    @Before
    public void setUp() {
        // frames run as the clock moves, so animations take their real time
        ShadowChoreographer.setPaused(true);
        // AppDatabase is reset along with the managers, so the row inserted below is the only one.
        for (Class<?> c : new Class<?>[]{EdgeWindowManager.class, DanmakuManager.class, CornerManager.class,
                IconCollectManager.class, AppDatabase.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        PreferenceUtils.putBoolean(app, "enhance_notification_enable", true);
        AppInfo info = new AppInfo();
        info.packageName = pkg;
        // Only packages with a row whose enabled is 1 get effects; other packages have no row.
        info.enabled = 1;
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, icon);
        AppDatabase.getInstance(app).daoSession.appInfoDao.insert(info);
        lcs = Robolectric.buildService(LocalControllerService.class).create().get();
        // Drains the start intents sent while the service was created.
        deliver();
    }

    /** Hands LocalControllerService the start intents sent to it, as Android would. */
    private void deliver() {
        // Lets posted work settle before draining, and runs the effects of the delivered intents
        // afterwards. Unlike the base class, this version does not idle between intents.
        idle(50);
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(LocalControllerService.class.getName())) {
                lcs.onStartCommand(intent, 0, 1);
            }
        }
        idle(50);
    }

    private void send(String action) {
        app.startService(new Intent(app, LocalControllerService.class).setAction(action));
        deliver();
    }

    /**
     * A new listener instance is built for each post, and onNotificationPosted is called directly
     * with a notification titled "Bob".
     */
    private void post(String from, String text) {
        Notification n = new Notification.Builder(app, "c").setContentTitle("Bob").setContentText(text).build();
        Robolectric.buildService(NotificationListener.class).create().get().onNotificationPosted(
                new StatusBarNotification(from, from, 1, null, 0, 0, n, Process.myUserHandle(), null, 0));
        deliver();
    }

    /**
     * Returns the first window-manager view of the given type, or null when no such overlay is
     * attached.
     */
    private <T extends View> T shown(Class<T> type) {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (type.isInstance(v)) return type.cast(v);
        }
        return null;
    }

    /** Moves the clock in small steps, so each frame and delayed post runs at its time. */
    private void idle(long ms) {
        // Each step is 10 ms, so ms is rounded up to a whole step; for example, 15 runs two steps,
        // or 20 ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void edgeLineShowsSavedConfigAndGoesWhenDone() {
        PreferenceUtils.putInt(app, "notification_style", 3);
        PreferenceUtils.putInt(app, "notification_line_size", 20);
        PreferenceUtils.putInt(app, "notification_animation_duration", 2000);
        PreferenceUtils.putInt(app, "mixed_color_one", Color.RED);
        post(pkg, "hello");

        RoundCornerBorderView line = shown(RoundCornerBorderView.class);
        assertTrue(line.isAttachedToWindow());
        assertEquals(Color.RED, line.plainPaint.getColor());
        assertEquals(20f, line.gradientPaint.getStrokeWidth(), 0f);
        // The 2000 ms duration is split into five passes of 500 ms: one run plus a repeat count of
        // 4.
        assertEquals(500, line.animator.getDuration());
        assertEquals(4, line.animator.getRepeatCount());
        // 500 ms delay, 300 ms fade-in, 5 passes of 500 ms, 300 ms fade-out
        idle(2000);
        assertTrue(line.running);
        idle(2000);
        assertFalse(line.isAttachedToWindow());
        assertNull(shown(RoundCornerBorderView.class));
    }

    @Test
    public void repeatingLineStaysAndTakesNewSettings() {
        // Display config 1 makes the line repeat forever, so it is still attached 20 s later.
        PreferenceUtils.putInt(app, "notification_display_config", 1);
        post(pkg, "hello");
        RoundCornerBorderView line = shown(RoundCornerBorderView.class);
        idle(20000);
        assertTrue(line.isAttachedToWindow());
        assertEquals(ValueAnimator.INFINITE, shadowOf(line.animator).getActualRepeatCount());

        PreferenceUtils.putInt(app, "notification_line_size", 30);
        // The new width must reach the line that is already shown.
        send("notification_line_size");
        assertEquals(30f, line.gradientPaint.getStrokeWidth(), 0f);
    }

    @Test
    public void disabledAppOrEmptyTextShowsNothing() {
        // Covers both style 0 and style 1: empty text from this app, and text from a package with
        // no database row.
        for (int style = 0; style < 2; style++) {
            PreferenceUtils.putInt(app, "enhance_notification_style", style);
            post(pkg, "");
            post("com.example.other", "hello");
        }
        assertNull(shown(RoundCornerBorderView.class));
        assertNull(shown(DanmuView.class));
    }

    @Test
    public void danmakuShowsNotificationWithSavedStyleAndGoesWhenDone() {
        PreferenceUtils.putInt(app, "enhance_notification_style", 1);
        PreferenceUtils.putInt(app, "danmu_skin_style", 1);
        PreferenceUtils.putInt(app, "danmu_text_color", Color.YELLOW);
        PreferenceUtils.putInt(app, "danmu_primary_color", Color.BLUE);
        PreferenceUtils.putInt(app, "danmu_bg_opacity", 50);
        // The colour settings are announced before the post, so the strip is built with them.
        send("danmu_text_color");
        post(pkg, "hello");

        DanmuView strip = shown(DanmuView.class);
        assertTrue(strip.isAttachedToWindow());
        TextView title = strip.findViewById(R.id.tv_danmu_title);
        TextView content = strip.findViewById(R.id.tv_danmu_content);
        assertEquals("Bob", title.getText().toString());
        assertEquals("hello", content.getText().toString());
        assertEquals(Color.YELLOW, content.getCurrentTextColor());
        assertSame(icon, ((ImageView) strip.findViewById(R.id.iv_danmu_icon)).getDrawable());
        assertEquals(View.VISIBLE, strip.findViewById(R.id.iv_skin_rail).getVisibility());
        Paint fill = ReflectionHelpers.getField(strip, "fillPaint");
        assertEquals(Color.BLUE & 0xFFFFFF, fill.getColor() & 0xFFFFFF);
        // Opacity 50 gives an alpha of 127, from 50 × 255 / 100 = 127.5 rounded down.
        assertEquals(127, fill.getAlpha());
        idle(40000);
        assertFalse(strip.isAttachedToWindow());
    }

    @Test
    public void danmakuDurationFollowsSpeedAndRepeatCountAddsPasses() {
        PreferenceUtils.putInt(app, "enhance_notification_style", 1);
        // At speed 4 a single pass lasts about 6 s: still shown at 5.7 s and gone by 6.3 s.
        PreferenceUtils.putInt(app, "danmu_move_speed", 4);
        send("danmu_move_speed");
        post(pkg, "hi");
        DanmuView once = shown(DanmuView.class);
        idle(5700);
        assertTrue(once.isAttachedToWindow());
        idle(600);
        assertFalse(once.isAttachedToWindow());

        // A repeat count of 1 adds a second pass, giving about 12 s in total.
        PreferenceUtils.putInt(app, "danmu_repeat_count", 1);
        send("danmu_repeat_count");
        post(pkg, "hi");
        DanmuView twice = shown(DanmuView.class);
        idle(11700);
        assertTrue(twice.isAttachedToWindow());
        idle(600);
        assertFalse(twice.isAttachedToWindow());
    }

    @Test
    public void randomStyleGivesTextTheComplementOfTheBackground() {
        PreferenceUtils.putInt(app, "enhance_notification_style", 1);
        PreferenceUtils.putBoolean(app, "danmu_use_random_style_enable", true);
        post(pkg, "hello");
        DanmuView strip = shown(DanmuView.class);
        Paint fill = ReflectionHelpers.getField(strip, "fillPaint");
        int text = ((TextView) strip.findViewById(R.id.tv_danmu_title)).getCurrentTextColor();
        // The text colour is the RGB complement of the fill, so the two add up to 0xFFFFFF; for
        // example, fill 0x123456 gives text 0xEDCBA9.
        assertEquals(0xFFFFFF, (fill.getColor() & 0xFFFFFF) + (text & 0xFFFFFF));
    }

    @Test
    public void switchingEnhancementOffRemovesShownEffects() {
        post(pkg, "hello");
        RoundCornerBorderView line = shown(RoundCornerBorderView.class);
        // The line is mid-animation when enhancement is switched off, and it must be detached at
        // once.
        idle(1500);
        PreferenceUtils.putBoolean(app, "enhance_notification_enable", false);
        send("enhance_notification_enable");
        assertFalse(line.isAttachedToWindow());

        // Enhancement is turned on again with the danmaku style, to check that switching off
        // removes a strip as well.
        PreferenceUtils.putBoolean(app, "enhance_notification_enable", true);
        PreferenceUtils.putInt(app, "enhance_notification_style", 1);
        post(pkg, "hello");
        DanmuView strip = shown(DanmuView.class);
        PreferenceUtils.putBoolean(app, "enhance_notification_enable", false);
        send("enhance_notification_enable");
        assertFalse(strip.isAttachedToWindow());
    }
}
