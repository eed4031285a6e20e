/*
 * Display helpers for the overlay windows: screen size from the real display metrics, whether
 * overlays may be drawn, cutout depth, the icon size from settings, and drawable-to-bitmap
 * drawing. Every method asks the window service or the preferences again on each call and keeps no
 * state.
 */
package com.galleza.roundcorner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    private static DisplayMetrics realMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the status and navigation bars, so overlays placed in screen
        // coordinates can reach the physical edges.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * Full display width in px, system bars included.
     */
    public static int getScreenWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    /**
     * Above 0 when the app may draw over other apps (TYPE_PHONE), else 0 (TYPE_SYSTEM_ERROR).
     */
    public static int getWindowTypeLevel(Context context) {
        // Settings.canDrawOverlays exists only from M, so earlier releases return 1 without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return 0;
        }
        return 1;
    }

    /**
     * Depth of the display cutout in px, 0 without one.
     */
    public static int getCutoutSize(Context context) {
        // Display.getCutout needs API 29, so earlier releases report 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayCutout cutout = display.getCutout();
        if (cutout == null) {
            return 0;
        }
        // The largest of the four safe insets, whichever edge holds the cutout; e.g. top 80 and
        // the rest 0 gives 80.
        return Math.max(Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom()),
                Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()));
    }

    /**
     * Floating icon size in px, from "icon_size" in dp.
     */
    public static int getIconSize(Context context) {
        // E.g. the default 48 dp at density 2.75 gives 132 px; the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                PreferenceUtils.getInt(context, "icon_size"), context.getResources().getDisplayMetrics());
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A bitmap drawable's own bitmap is reused instead of being drawn again.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colour and shape drawables may report an intrinsic size of -1; clamping to 1 keeps
        // createBitmap from getting a zero or negative size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the drawable into a size x size bitmap.
     */
    public static Bitmap toBitmap(Drawable drawable, int size) {
        // Unlike drawableToBitmap, the drawable is stretched to the square whatever its intrinsic
        // size.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }
}
