/*
 * Keeps one full-screen overlay window that shows the rounded-corner border view, driven by the
 * view's own callbacks. When the view reports it is measured and the enhance_notification_enable
 * preference is on, the window is sized to the screen and the view is added or updated. When its
 * animation ends, any running animation is cancelled and the view is detached. The layout params
 * are created once in the constructor, then changed by getWindowType and onMeasured, which shift
 * the window by half the cutout size along the longer screen side.
 */
package com.galleza.roundcorner.model.edge;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.WindowManager;

import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.utils.DisplayUtils;
import com.galleza.roundcorner.utils.PreferenceUtils;
import com.galleza.roundcorner.model.apps.PackageEnabledChecker;
import com.galleza.roundcorner.ui.widget.AnimationEndListener;
import com.galleza.roundcorner.ui.widget.MeasureCallback;
import com.galleza.roundcorner.ui.widget.RoundCornerBorderView;

public class EdgeWindowManager implements AnimationEndListener, MeasureCallback {
    private static EdgeWindowManager instance;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public RoundCornerBorderView edgeLineView;
    public Context mContext;

    public static final String TAG = EdgeWindowManager.class.getSimpleName();

    private EdgeWindowManager(Context context) {
        mContext = context;

        if (edgeLineView == null) {
            // Registering this manager as both callbacks is what makes the view get added on
            // measure and removed when its animation ends.
            edgeLineView = new RoundCornerBorderView(mContext);
            edgeLineView.sizeCallback = this;
            edgeLineView.endListener = this;
        }

        if (windowManager == null) {
            windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.format = PixelFormat.RGBA_8888;
            // The window takes no focus or touches, so input reaches the apps beneath, and it may
            // extend past the screen decorations.
            layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            layoutParams.alpha = 1f;
            layoutParams.x = 0;
            // getWindowType writes width, height and offsets into layoutParams, so it must run
            // after the params object exists.
            layoutParams.type = getWindowType();
            layoutParams.width = DisplayUtils.getScreenWidth(mContext);
            layoutParams.height = DisplayUtils.getScreenHeight(mContext);
        }
    }

    // Updates size and offset of the layout params and picks the overlay window type.
    public final int getWindowType() {
        layoutParams.width = DisplayUtils.getScreenWidth(mContext);
        layoutParams.height = DisplayUtils.getScreenHeight(mContext);

        // With an 80 px cutout, a portrait 1080x2340 screen gets y = 40 and x = 0, and a landscape
        // 2340x1080 screen gets x = 40 and y = 0. Integer division turns 81 into 40. Without a
        // cutout, the offsets keep their earlier values.
        boolean hasCutoutArea = (DisplayUtils.getCutoutSize(mContext) > 0);
        if (hasCutoutArea) {
            if (layoutParams.width > layoutParams.height) {
                layoutParams.y = 0;
                layoutParams.x = DisplayUtils.getCutoutSize(mContext) / 2;
            } else {
                layoutParams.y = DisplayUtils.getCutoutSize(mContext) / 2;
                layoutParams.x = 0;
            }
        }
        // The checks run in order, so a cutout combined with the full-screen preference wins over
        // the toast and overlay flags. The last branch uses TYPE_PHONE when there is a cutout and
        // TYPE_SYSTEM_ERROR when there is none.
        if (hasCutoutArea && (PreferenceUtils.getBoolean(mContext, "full_screen_enable"))) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else if (AppInitializer.useToastWindow()) {
            return WindowManager.LayoutParams.TYPE_TOAST;
        } else if (AppInitializer.useOverlayWindow()) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return hasCutoutArea ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
    }

    /**
     * Only the context from the first call is kept.
     */
    public static EdgeWindowManager getInstance(Context context) {
        if (instance == null) {
            synchronized (EdgeWindowManager.class) {
                if (instance == null) {
                    instance = new EdgeWindowManager(context);
                }
            }
        }
        return instance;
    }

    public final boolean isPackageEnabled(String packageName) {
        return PackageEnabledChecker.isPackageEnabled(mContext, packageName);
    }

    public final void removeEdgeLine() {
        Log.d(TAG, "removeEdgeLine isNotificationLineAdded =:" + edgeLineView.isAttachedToWindow());
        // This returns early when the view is not attached, so removing twice, or before adding,
        // does nothing.
        if (edgeLineView == null || !edgeLineView.isAttachedToWindow()) {
            return;
        }
        // Stop a running line animation before detaching the view
        if (edgeLineView.running && edgeLineView.animator.isRunning()) {
            edgeLineView.animator.cancel();
        }
        windowManager.removeView(edgeLineView);
    }

    public final boolean isEnhanceNotificationEnabled() {
        return PreferenceUtils.getBoolean(mContext, "enhance_notification_enable");
    }

    @Override
    public final void onMeasured() {
        try {
            // Any exception from the window manager is printed and dropped, leaving the view
            // attached or detached as it was.
            if (isEnhanceNotificationEnabled() && edgeLineView != null) {
                // This repeats the size and offset update from getWindowType without changing the
                // window type, so the window follows the current screen size and orientation.
                layoutParams.width = DisplayUtils.getScreenWidth(mContext);
                layoutParams.height = DisplayUtils.getScreenHeight(mContext);
                boolean hasCutoutArea = (DisplayUtils.getCutoutSize(mContext) > 0);
                if (hasCutoutArea) {
                    if (layoutParams.width > layoutParams.height) {
                        layoutParams.y = 0;
                        layoutParams.x = DisplayUtils.getCutoutSize(mContext) / 2;
                    } else {
                        layoutParams.y = DisplayUtils.getCutoutSize(mContext) / 2;
                        layoutParams.x = 0;
                    }
                }
                // Updating an attached view instead of adding it again keeps repeated measure
                // passes from adding the view twice.
                if (edgeLineView.isAttachedToWindow()) {
                    windowManager.updateViewLayout(edgeLineView, layoutParams);
                } else {
                    windowManager.addView(edgeLineView, layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each finished line animation detaches the overlay, and only a later measure pass adds it
     * back.
     */
    @Override
    public final void onAnimationEnd() {
        removeEdgeLine();
    }
}
