package com.galleza.roundcorner.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.crash.CrashHandler;
import com.galleza.roundcorner.model.notification.AnimationConfig;
import com.galleza.roundcorner.model.notification.NotificationInfo;
import com.galleza.roundcorner.model.notification.ShapeParams;

import java.io.ByteArrayOutputStream;
import java.util.Comparator;

/**
 * App-wide start-up and helpers: crash handler, window type checks, saved settings read into the
 * overlays' config objects.
 */
public final class AppInitializer {

    private static final String CHANNEL_ID = "corner_service";

    /**
     * Application context kept by initialize; getIconBytes loads icons through it.
     */
    private static Context sAppContext;

    /**
     * Newest notification first.
     */
    public static final Comparator<NotificationInfo> notificationComparator = new Comparator<NotificationInfo>() {
        @Override
        public int compare(NotificationInfo lhs, NotificationInfo rhs) {
            return Long.compare(rhs.time, lhs.time);
        }
    };

    private AppInitializer() {
    }

    /**
     * Keeps the application context and installs CrashHandler as the default uncaught-exception
     * handler, handing on to the one installed before it.
     */
    public static void initialize(Context context) {
        sAppContext = context.getApplicationContext();
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.mContext = sAppContext;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous != crashHandler) {
            crashHandler.defaultHandler = previous;
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    /**
     * TYPE_TOAST windows need no overlay permission from KitKat up to N; from N_MR1 they time out.
     */
    public static boolean useToastWindow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1;
    }

    /**
     * From O on, overlays must use TYPE_APPLICATION_OVERLAY.
     */
    public static boolean useOverlayWindow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * The app's icon as PNG bytes.
     */
    public static byte[] getIconBytes(ApplicationInfo info) {
        Bitmap bitmap = DisplayUtils.drawableToBitmap(info.loadIcon(sAppContext.getPackageManager()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The notification LocalControllerService shows while it runs in the foreground.
     */
    public static Notification createForegroundNotification(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.foreground_channel_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.foreground_notification_text))
                .setOngoing(true)
                .build();
    }

    /**
     * The saved edge-line settings.
     */
    public static AnimationConfig loadEdgeLineConfig(Context context) {
        AnimationConfig config = new AnimationConfig();
        config.colors = new int[]{
                PreferenceUtils.getInt(context, "mixed_color_one"),
                PreferenceUtils.getInt(context, "mixed_color_two"),
                PreferenceUtils.getInt(context, "mixed_color_three")};
        config.color = config.colors[0];
        config.borderWidth = PreferenceUtils.getInt(context, "notification_line_size");
        config.duration = PreferenceUtils.getInt(context, "notification_animation_duration");
        config.animStyle = PreferenceUtils.getInt(context, "notification_style");
        config.repeat = PreferenceUtils.getInt(context, "notification_display_config") == 1;
        return config;
    }

    /**
     * The saved floating-icon settings. "icon_show_duration" holds the dialog index 0-3, which is
     * the duration level 1-4.
     */
    public static ShapeParams loadShapeParams(Context context) {
        ShapeParams params = new ShapeParams();
        params.bgColor = PreferenceUtils.getInt(context, "icon_bg_color");
        params.duration = PreferenceUtils.getInt(context, "icon_show_duration") + 1;
        params.shape = PreferenceUtils.getInt(context, "icon_shape");
        params.expanded = PreferenceUtils.getBoolean(context, "icon_collect_notification_enable");
        params.size = DisplayUtils.getIconSize(context);
        params.anchorX = PreferenceUtils.getInt(context, "icon_notification_position_x");
        params.anchorY = PreferenceUtils.getInt(context, "icon_notification_position_y");
        return params;
    }
}
