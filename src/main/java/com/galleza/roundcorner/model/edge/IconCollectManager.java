/*
 * Ties a NotificationIconView and a NotificationListView together by registering itself as the
 * icon's slide listener, the list's clear listener and the adapter's row listener, so events from
 * each view come back here and act on the other. Preferences decide whether the enhancement and
 * collecting are on, and refresh copies the saved shape settings onto the icon. Both views are
 * created once with the first caller's context and kept for the life of the singleton.
 */
package com.galleza.roundcorner.model.edge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galleza.roundcorner.adapter.NotificationListener;
import com.galleza.roundcorner.model.apps.PackageEnabledChecker;
import com.galleza.roundcorner.model.notification.NotificationInfo;
import com.galleza.roundcorner.model.notification.ShapeParams;
import com.galleza.roundcorner.ui.widget.ClearListener;
import com.galleza.roundcorner.ui.widget.NotificationIconView;
import com.galleza.roundcorner.ui.widget.NotificationListView;
import com.galleza.roundcorner.ui.widget.SlideCallback;
import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.utils.PreferenceUtils;

/**
 * Singleton owning the floating notification icon and the list of collected notifications shown
 * beside it. A tap on the icon shows the list, a drag moves it along, clear empties and hides it,
 * and a tapped row opens the app that posted it.
 */
public class IconCollectManager implements SlideCallback, ClearListener, NotificationListener {
    private static IconCollectManager instance;
    public static final String TAG = IconCollectManager.class.getSimpleName();
    public Context mContext;
    public NotificationIconView iconView;
    public NotificationListView listView;

    private IconCollectManager(Context context) {
        mContext = context;
        iconView = new NotificationIconView(mContext);
        // Hooking these callbacks before the views are ever shown means every tap, drag, clear and
        // row selection reaches this manager.
        iconView.listener = this;
        listView = new NotificationListView(mContext);
        listView.clearListener = this;
        listView.adapter.listener = this;
    }

    /**
     * Only the first caller's context is kept. Later calls ignore their argument.
     */
    public static IconCollectManager getInstance(Context context) {
        if (instance == null) {
            synchronized (IconCollectManager.class) {
                if (instance == null) {
                    instance = new IconCollectManager(context);
                }
            }
        }
        return instance;
    }

    public final boolean isEnabled() {
        return PreferenceUtils.getBoolean(mContext, "enhance_notification_enable");
    }

    public final boolean isAppEnabled(String packageName) {
        return PackageEnabledChecker.isPackageEnabled(mContext, packageName);
    }

    public final boolean isCollecting() {
        return PreferenceUtils.getBoolean(mContext, "icon_collect_notification_enable");
    }

    /**
     * Applies the saved colour, duration, shape and size to the icon; a shown icon is redrawn at
     * once.
     */
    public final void refresh() {
        ShapeParams shapeParams = AppInitializer.loadShapeParams(mContext);
        iconView.bgColor = shapeParams.bgColor;
        iconView.duration = NotificationIconView.getDuration(shapeParams.duration);
        iconView.shape = shapeParams.shape;
        iconView.size = shapeParams.size;
        iconView.paint.setColor(iconView.bgColor);
        // Shape 2 draws with a fully transparent paint, every other shape with an opaque one; the
        // alpha is set after setColor because setColor also sets the paint's alpha.
        iconView.paint.setAlpha(iconView.shape != 2 ? 255 : 0);
        // Only an icon that is in a window can have its layout updated; a detached icon just keeps
        // the new fields.
        if (iconView.isAttachedToWindow()) {
            iconView.layoutParams.width = iconView.size;
            iconView.layoutParams.height = iconView.size;
            // The app icon is scaled again for the new size, using the package the icon currently
            // shows; an empty package name skips this.
            if (!TextUtils.isEmpty(iconView.packageName)) {
                try {
                    iconView.iconView.setImageBitmap(iconView.toScaledBitmap(
                            mContext.getPackageManager().getApplicationIcon(iconView.packageName)));
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that is gone keeps the old bitmap, but the new size is still
                    // applied below.
                    e.printStackTrace();
                }
            }
            // updateViewLayout applies the new width and height to the window, and invalidate
            // redraws the view with the new paint.
            iconView.windowManager.updateViewLayout(iconView, iconView.layoutParams);
            iconView.invalidate();
        }
    }

    public final void dismiss() {
        // Both views are closed, the list before the icon.
        listView.dismiss();
        iconView.dismiss();
    }

    @Override
    public void onShow() {
        // With collecting off, tapping the icon shows no list.
        if (isCollecting()) {
            listView.showAt(iconView.getPositionX(), iconView.getPositionY());
        }
    }

    @Override
    public void onHide() {
        listView.dismiss();
    }

    @Override
    public void onPositionChanged(float x, float y) {
        // The list follows the drag only while it is already shown; a drag never opens it.
        if (listView.isAttachedToWindow()) {
            listView.showAt(x, y);
        }
    }

    @Override
    public void onClear() {
        listView.adapter.notifications.clear();
        listView.adapter.notifyDataSetChanged();
        // The height is reset to two rows after clearing; with an itemHeight of 60 it becomes 120.
        listView.viewHeight = 2 * listView.itemHeight;
        listView.dismiss();
    }

    @Override
    public void onNotificationSelected(NotificationInfo info) {
        // Null when the package has no launchable activity, in which case only the list is closed.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(info.packageName);
        if (intent != null) {
            // Needed because mContext need not be an activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        listView.dismiss();
    }
}
