package com.galleza.roundcorner.model.edge;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.galleza.roundcorner.ui.widget.CornerShapeView;
import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.utils.DisplayUtils;
import com.galleza.roundcorner.utils.PreferenceUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Singleton that shows one CornerShapeView overlay window on each screen corner with the saved
 * size, colour and opacity.
 */
public class CornerManager {
    private static CornerManager instance;

    public static final String TAG = CornerManager.class.getSimpleName();

    private static final String[] KEYS = {"left_top", "left_bottom", "right_top", "right_bottom"};
    private static final int[] GRAVITIES = {Gravity.TOP | Gravity.LEFT, Gravity.BOTTOM | Gravity.LEFT,
            Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.RIGHT};

    public Context mContext;
    private WindowManager windowManager;
    // A corner that is turned off stays in this map, hidden, so turning it on again only shows it.
    public final Map<String, CornerShapeView> corners = new LinkedHashMap<>();
    public boolean isCornerAdded;

    private CornerManager(Context context) {
        mContext = context;
        windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Only the first caller's context is kept. Later calls ignore their argument.
     */
    public static CornerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CornerManager.class) {
                if (instance == null) {
                    instance = new CornerManager(context);
                }
            }
        }
        return instance;
    }

    public final boolean isCornerEnabled() {
        return PreferenceUtils.getBoolean(mContext, "corner_enable");
    }

    // Picks the overlay window type the same way EdgeWindowManager does.
    private int getWindowType() {
        boolean hasCutoutArea = (DisplayUtils.getCutoutSize(mContext) > 0);
        if (hasCutoutArea && (PreferenceUtils.getBoolean(mContext, "full_screen_enable"))) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else if (AppInitializer.useToastWindow()) {
            return WindowManager.LayoutParams.TYPE_TOAST;
        } else if (AppInitializer.useOverlayWindow()) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return DisplayUtils.getWindowTypeLevel(mContext) > 0
                    ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
    }

    /**
     * Adds all four corner windows. A corner that is turned off is added hidden.
     */
    public final void addCorners() {
        int size = PreferenceUtils.getInt(mContext, "corner_size");
        int color = PreferenceUtils.getInt(mContext, "corner_color");
        int opacity = PreferenceUtils.getInt(mContext, "corner_opacity");
        for (int i = 0; i < KEYS.length; i++) {
            CornerShapeView cornerView = new CornerShapeView(mContext);
            cornerView.cornerType = GRAVITIES[i];
            cornerView.setCornerSize(size);
            cornerView.setColor(color);
            cornerView.setOpacity(opacity);
            if (!PreferenceUtils.getBoolean(mContext, "corner_" + KEYS[i] + "_enable")) {
                cornerView.setVisibility(View.GONE);
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            layoutParams.gravity = GRAVITIES[i];
            layoutParams.x = 0;
            layoutParams.y = 0;
            // The view measures itself to the corner size.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.type = getWindowType();
            windowManager.addView(cornerView, layoutParams);
            corners.put(KEYS[i], cornerView);
        }
        isCornerAdded = true;
    }

    // setColor also sets the alpha, so the opacity is applied again after it.
    public final void changeColor() {
        int color = PreferenceUtils.getInt(mContext, "corner_color");
        int opacity = PreferenceUtils.getInt(mContext, "corner_opacity");
        for (CornerShapeView cornerView : corners.values()) {
            cornerView.setColor(color);
            cornerView.setOpacity(opacity);
        }
    }

    public final void changeSize() {
        int size = PreferenceUtils.getInt(mContext, "corner_size");
        for (CornerShapeView cornerView : corners.values()) {
            cornerView.setCornerSize(size);
        }
    }

    public final void changeOpacity() {
        int opacity = PreferenceUtils.getInt(mContext, "corner_opacity");
        for (CornerShapeView cornerView : corners.values()) {
            cornerView.setOpacity(opacity);
        }
    }

    public final void removeCorner(String key) {
        corners.get(key).setVisibility(View.GONE);
    }

    /**
     * Adds the corners when the master switch is on and none are shown, and removes every corner
     * window when it is off.
     */
    public final void updateCorners() {
        if (isCornerEnabled()) {
            if (corners.isEmpty()) {
                addCorners();
            }
        } else {
            for (CornerShapeView cornerView : corners.values()) {
                windowManager.removeView(cornerView);
            }
            corners.clear();
            isCornerAdded = false;
        }
    }

    /**
     * A new window type only applies when a view is added, so each corner window is removed and
     * added again.
     */
    public final void reloadCorners() {
        for (CornerShapeView cornerView : corners.values()) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) cornerView.getLayoutParams();
            windowManager.removeView(cornerView);
            layoutParams.type = getWindowType();
            windowManager.addView(cornerView, layoutParams);
        }
    }
}
