package com.galleza.roundcorner.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.galleza.roundcorner.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings store. Callers pass no default, so every key the app reads has its one default here;
 * a key missing from DEFAULTS reads as 0 / false.
 */
public final class PreferenceUtils {

    private static final String PREFS_NAME = "settings";

    /**
     * Key -> default. Integer entries are read by getInt, Boolean entries by getBoolean.
     */
    private static final Map<String, Object> DEFAULTS = new HashMap<String, Object>();

    static {
        // Differs from any greenDAO schema version, so the first launch imports the apps.
        DEFAULTS.put("db_version", -1);
        DEFAULTS.put("hide_recent", false);

        // Screen corners. "corner_size" (px) defaults to R.dimen.corner_size, see getInt.
        DEFAULTS.put("corner_enable", true);
        DEFAULTS.put("corner_left_top_enable", true);
        DEFAULTS.put("corner_left_bottom_enable", true);
        DEFAULTS.put("corner_right_top_enable", true);
        DEFAULTS.put("corner_right_bottom_enable", true);
        DEFAULTS.put("corner_color", Color.BLACK);
        // Paint alpha, 0-255 (CornerShapeView.setOpacity, the opacity seek bar's max).
        DEFAULTS.put("corner_opacity", 255);
        DEFAULTS.put("full_screen_enable", false);
        // Foreground notification of LocalControllerService.
        DEFAULTS.put("notification_enable", false);

        // Notification enhancement: style 0 edge line, 1 danmaku, 2 floating icon.
        DEFAULTS.put("enhance_notification_enable", false);
        DEFAULTS.put("enhance_notification_style", 0);

        // Edge line (AppInitializer.loadEdgeLineConfig).
        // Animation style 0-4.
        DEFAULTS.put("notification_style", 0);
        // Stroke width in px.
        DEFAULTS.put("notification_line_size", 12);
        // Whole animation in ms.
        DEFAULTS.put("notification_animation_duration", 4000);
        // Display config: 0 plays the line once, 1 repeats it until removed.
        DEFAULTS.put("notification_display_config", 0);
        DEFAULTS.put("mixed_color_one", 0xFF00E5FF);
        DEFAULTS.put("mixed_color_two", 0xFFFF4081);
        DEFAULTS.put("mixed_color_three", 0xFFFFEB3B);

        // Danmaku (AnimationParams / DanmuView).
        DEFAULTS.put("danmu_primary_color", 0xFF303F9F);
        DEFAULTS.put("danmu_text_color", Color.WHITE);
        // Background opacity in percent, 0-100.
        DEFAULTS.put("danmu_bg_opacity", 80);
        // Speed level 0-4.
        DEFAULTS.put("danmu_move_speed", 2);
        // Dialog index; index i means i repeats (0 plays once).
        DEFAULTS.put("danmu_repeat_count", 0);
        // Skin style 0-3; any other value leaves DanmuView without a layout.
        DEFAULTS.put("danmu_skin_style", 0);
        DEFAULTS.put("danmu_skin_rail_res_id", R.drawable.danmu_skin_rail_1);
        DEFAULTS.put("danmu_skin_edge_color", 0xFFFFA000);
        DEFAULTS.put("danmu_use_big_style", false);
        DEFAULTS.put("danmu_use_random_style_enable", false);

        // Floating icon (AppInitializer.loadShapeParams).
        DEFAULTS.put("icon_bg_color", 0xFF303F9F);
        // Shape 0 circle, 1 rounded square, 2 none.
        DEFAULTS.put("icon_shape", 0);
        // Icon size in dp.
        DEFAULTS.put("icon_size", 48);
        // Dialog index 0-3 of 2/4/6/8 seconds; loadShapeParams turns it into level 1-4.
        DEFAULTS.put("icon_show_duration", 1);
        DEFAULTS.put("icon_collect_notification_enable", false);
        DEFAULTS.put("icon_notification_position_x", 0);
        DEFAULTS.put("icon_notification_position_y", 300);
    }

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        int def;
        if ("corner_size".equals(key)) {
            def = context.getResources().getDimensionPixelSize(R.dimen.corner_size);
        } else {
            Object value = DEFAULTS.get(key);
            def = value instanceof Integer ? (Integer) value : 0;
        }
        return prefs(context).getInt(key, def);
    }

    public static boolean getBoolean(Context context, String key) {
        Object value = DEFAULTS.get(key);
        return prefs(context).getBoolean(key, value instanceof Boolean && (Boolean) value);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
