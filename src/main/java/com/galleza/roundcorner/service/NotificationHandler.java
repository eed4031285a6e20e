/*
 * Routes messages whose msg.obj holds a StatusBarNotification by their what code. Code 34 goes to
 * the service's DanmakuManager and code 51 to its IconCollectManager. Any other code is ignored.
 * Each branch does work only when that manager is non-null, the manager's global switch is on and
 * the posting package is enabled. The icon branch reloads shape settings into the floating
 * NotificationIconView and may record the notification in the collected list view. It then
 * attaches the icon view to the window if needed and slides it in. Exceptions inside a branch's
 * try are logged and swallowed, so one bad notification does not stop later messages.
 */
package com.galleza.roundcorner.service;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.galleza.roundcorner.adapter.NotificationAdapter;
import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.model.edge.DanmakuManager;
import com.galleza.roundcorner.model.edge.IconCollectManager;
import com.galleza.roundcorner.model.notification.NotificationInfo;
import com.galleza.roundcorner.model.notification.ShapeParams;
import com.galleza.roundcorner.ui.widget.AutoHideListener;
import com.galleza.roundcorner.ui.widget.NotificationIconView;
import com.galleza.roundcorner.ui.widget.NotificationListView;

import java.util.Collections;

final class NotificationHandler extends Handler {
    /**
     * The managers are read from the service on every message, so a manager set to null later just
     * turns its branch into a no-op.
     */
    final LocalControllerService mService;

    NotificationHandler(LocalControllerService service) {
        this.mService = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a StatusBarNotification. In both branches the cast happens before the
        // try, so a wrong type is not caught there.
        switch (msg.what) {
            case 34:
                if (mService.danmakuManager != null) {
                    StatusBarNotification notification = (StatusBarNotification) msg.obj;
                    DanmakuManager danmakuManager = mService.danmakuManager;
                    // Errors from the manager's checks or from show are logged under
                    // DanmakuManager.TAG and dropped rather than ending message handling.
                    try {
                        boolean enable = danmakuManager.isEnhanceNotificationEnable();
                        Log.d(DanmakuManager.TAG, "showDanmu : isEnhanceNotificationEnable =:" + enable);
                        // The global enhance switch and the per-package switch must both be on
                        // before anything is shown.
                        if (enable) {
                            String pkgName = notification.getPackageName();
                            boolean appEnable = danmakuManager.isAppEnabled(pkgName);
                            Log.d(DanmakuManager.TAG, "showDanmu : appEnable =:" + appEnable);
                            if (danmakuManager.isAppEnabled(pkgName)) {
                                danmakuManager.show(notification);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(DanmakuManager.TAG, "who ccc  =:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
                break;

            case 51:
                if (mService.iconManager != null) {
                    StatusBarNotification notification = (StatusBarNotification) msg.obj;
                    IconCollectManager iconManager = mService.iconManager;
                    try {
                        boolean enable = iconManager.isEnabled();
                        Log.d(IconCollectManager.TAG, "showDanmu : isEnhanceNotificationEnable =:" + enable);
                        if (enable) {
                            String pkgName = notification.getPackageName();
                            boolean appEnable = iconManager.isAppEnabled(pkgName);
                            Log.d(IconCollectManager.TAG, "showDanmu : appEnable =:" + appEnable);
                            if (iconManager.isAppEnabled(pkgName)) {

                                NotificationIconView iconView = iconManager.iconView;

                                // Shape settings are reloaded on every notification, so changes
                                // saved since the previous one take effect without recreating the
                                // view.
                                ShapeParams shapeParams = AppInitializer.loadShapeParams(iconManager.mContext);
                                Log.e(IconCollectManager.TAG, "setConfig =:" + shapeParams);

                                iconView.bgColor = shapeParams.bgColor;
                                iconView.duration = NotificationIconView.getDuration(shapeParams.duration);
                                iconView.shape = shapeParams.shape;
                                iconView.expanded = shapeParams.expanded;
                                iconView.size = shapeParams.size;
                                iconView.anchorX = shapeParams.anchorX;
                                iconView.anchorY = shapeParams.anchorY;
                                // The current position is reset to the anchor, so each new
                                // notification starts from the configured spot even if the view
                                // was moved earlier.
                                iconView.positionX = iconView.anchorX;
                                iconView.positionY = iconView.anchorY;

                                // The layout params are square, size by size, and placed at the
                                // anchor. They are what addView below uses when the view is not
                                // yet attached.
                                iconView.layoutParams.width = iconView.size;
                                iconView.layoutParams.height = iconView.size;
                                iconView.layoutParams.x = iconView.anchorX;
                                iconView.layoutParams.y = iconView.anchorY;
                                iconView.paint.setColor(iconView.bgColor);
                                // setAlpha runs after setColor and overrides whatever alpha
                                // bgColor carried. Shape 2 makes the background paint fully
                                // transparent, and any other shape draws it opaque.
                                if (iconView.shape != 2)
                                    iconView.paint.setAlpha(255);
                                else
                                    iconView.paint.setAlpha(0);

                                String pkg = notification.getPackageName();
                                Bundle extras = notification.getNotification().extras;
                                // The title may be null, while the text decides whether anything
                                // is shown at all.
                                CharSequence notificationText = extras.getCharSequence(Notification.EXTRA_TEXT);
                                CharSequence notificationTitle = extras.getCharSequence(Notification.EXTRA_TITLE);

                                Log.d(IconCollectManager.TAG, "notificationText =:" + notificationText + ",notificationTitle =:" + notificationTitle);

                                // Notifications with missing or empty text are skipped entirely,
                                // with no list entry and no icon.
                                if (!TextUtils.isEmpty(notificationText)) {
                                    PackageManager packageManager = iconManager.mContext.getPackageManager();
                                    try {
                                        // An uninstalled package throws NameNotFoundException
                                        // here, which skips both the list and icon steps for this
                                        // notification.
                                        Drawable icon = packageManager.getApplicationIcon(pkg);
                                        // The notification is also recorded in the list view only
                                        // while collecting is on.
                                        if (iconManager.isCollecting()) {
                                            long time = System.currentTimeMillis();

                                            // The stored time is when this handler ran, not the
                                            // notification's own post time.
                                            NotificationInfo info = new NotificationInfo(notification.getId(), pkg,
                                                    notificationTitle == null ? null : notificationTitle.toString(), notificationText.toString(),
                                                    icon, time);
                                            NotificationListView listView = iconManager.listView;
                                            // The pending dismiss of the list is cancelled only
                                            // when the entry is new to the adapter.
                                            if (!listView.adapter.contains(info)) {
                                                listView.mHandler.removeCallbacks(listView.dismissRunnable);
                                                NotificationAdapter adapter = listView.adapter;
                                                // After each insert the list is re-sorted with the
                                                // shared comparator and then fully redrawn.
                                                if (!adapter.notifications.contains(info)) {
                                                    adapter.notifications.add(info);
                                                    Collections.sort(adapter.notifications, AppInitializer.notificationComparator);
                                                    adapter.notifyDataSetChanged();
                                                }
                                                // The height fits at most four rows plus two extra
                                                // row heights. For example, 7 items gives (4 + 2) *
                                                // itemHeight and 2 items gives 4 * itemHeight.
                                                int count = listView.adapter.getItemCount();
                                                count = count > 4 ? 4 : count;
                                                listView.viewHeight = (count + 2) * listView.itemHeight;
                                                listView.requestLayout();
                                            }
                                            // The list is moved next to the icon only if it is
                                            // already on screen; this path never attaches it.
                                            if (iconManager.listView.isAttachedToWindow()) {
                                                float pX = iconManager.iconView.getPositionX();
                                                float pY = iconManager.iconView.getPositionY();
                                                iconManager.listView.showAt(pX, pY);
                                            }
                                        }
                                        // The icon view is added to the window once, and later
                                        // notifications reuse the attached view.
                                        if (!iconView.isAttachedToWindow()) {
                                            iconView.windowManager.addView(iconView, iconView.layoutParams);
                                        }
                                        // This cancels a dismiss still pending from an earlier
                                        // notification and restores full opacity before the new
                                        // icon is set.
                                        iconView.mHandler.removeCallbacks(iconView.dismissRunnable);
                                        iconView.setAlpha(1f);
                                        iconView.packageName = pkg;
                                        Bitmap bitmap = iconView.toScaledBitmap(icon);
                                        iconView.iconView.setImageBitmap(bitmap);

                                        // Slide in from the left edge when the icon sits on the left half of the screen
                                        final int halfScreenWidth = iconView.screenWidth >> 1;
                                        // Example: with screenWidth 1080 the half is 540. A
                                        // positionX of -100 gives absX 100, which is below 540, so
                                        // translationX animates from -size to 0. A positionX of
                                        // 800 starts at 0, so no slide is visible.
                                        int absX = (int) Math.abs(iconView.positionX);
                                        ObjectAnimator slideIn = ObjectAnimator.ofFloat(iconView, "translationX",
                                                absX < halfScreenWidth ? -iconView.size : 0.f, 0.f);
                                        slideIn.setDuration(400);
                                        slideIn.addListener(new AutoHideListener(iconView));
                                        slideIn.start();
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any other exception in the icon branch is logged under
                        // IconCollectManager.TAG and dropped.
                        Log.e(IconCollectManager.TAG, "who ccc  =:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
