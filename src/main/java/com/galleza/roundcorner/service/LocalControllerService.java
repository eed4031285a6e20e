/*
 * Runs as a sticky service that turns start intents, whose actions are mostly preference keys,
 * into calls on the corner, edge window, danmaku and icon collect managers. onCreate fetches those
 * manager singletons from the application context, registers itself with NotificationListener and
 * sends itself try_to_add_corners, while each onStartCommand binds RemoteService and then
 * dispatches on the action. Posted notifications are routed by the stored
 * enhance_notification_style: style 0 loops back into onStartCommand with the posting package, and
 * styles 1 and 2 go to the handler as messages. Removals only touch the style 2 icon list.
 * onDestroy unregisters, unbinds and sends itself a new start intent.
 */
package com.galleza.roundcorner.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galleza.roundcorner.adapter.NotificationAdapter;
import com.galleza.roundcorner.model.edge.CornerManager;
import com.galleza.roundcorner.model.edge.DanmakuManager;
import com.galleza.roundcorner.model.edge.EdgeWindowManager;
import com.galleza.roundcorner.model.edge.IconCollectManager;
import com.galleza.roundcorner.model.notification.NotificationInfo;
import com.galleza.roundcorner.ui.widget.NotificationIconView;
import com.galleza.roundcorner.ui.widget.NotificationListView;
import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * Registered as the NotificationListener callback in onCreate and again after every start command,
 * and removed in onDestroy.
 */
public class LocalControllerService extends Service implements NotificationCallback {


    static final String TAG = LocalControllerService.class.getSimpleName();


    /**
     * Created in onCreate and handed out unchanged by every onBind call.
     */
    private LocalServiceBinder binder;

    /**
     * Used to bind RemoteService on every start command and unbound in onDestroy; it is created
     * once per instance.
     */
    LocalConnection connection;

    /**
     * Manager singletons fetched from the application context in onCreate; start-command actions
     * and notification callbacks act on their fields directly.
     */
    private CornerManager cornerManager;
    private EdgeWindowManager lineManager;
    DanmakuManager danmakuManager;
    IconCollectManager iconManager;

    /**
     * Receives style 1 and style 2 notifications as messages from onNotificationPosted; it is only
     * assigned at the end of onCreate.
     */
    private Handler mHandler;

    public LocalControllerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalServiceBinder(this);
        if (connection == null) {
            connection = new LocalConnection(this);
        }
        if (cornerManager == null) {
            cornerManager = CornerManager.getInstance(getApplicationContext());
        }

        if (lineManager == null) {
            lineManager = EdgeWindowManager.getInstance(getApplicationContext());
        }

        if (danmakuManager == null) {
            danmakuManager = DanmakuManager.getInstance(getApplicationContext());
        }

        if (iconManager == null) {
            iconManager = IconCollectManager.getInstance(getApplicationContext());
        }

        // The listener is made to run and pointed at this service before the corner start intent
        // goes out.
        NotificationListener.ensureRunning(getApplicationContext());
        NotificationListener.setCallback(this);
        startCornerService(this);
        mHandler = new NotificationHandler(this);
    }


    @SuppressLint("LogNotTimber")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs for every start command, including the intents this class sends to itself, so
        // RemoteService is bound again each time.
        bindService(new Intent(this, RemoteService.class), connection, BIND_IMPORTANT);
        if (intent != null) {
            String action = intent.getAction();
            Log.d(TAG, "action =:" + action);
            // A null or empty action skips the dispatch, though the callback is still
            // re-registered after it.
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "try_to_add_corners":
                        Log.e(CornerManager.TAG, "tryToAddCorners :: isCornerAdded =:" + cornerManager.isCornerAdded);
                        if (cornerManager.isCornerEnabled()) {
                            try {
                                // Corners are added only while the map is empty, so the repeated
                                // try_to_add_corners intents from onCreate, the null-intent
                                // restart and RemoteService do not add them twice; any failure is
                                // printed and ignored.
                                if (cornerManager.corners.isEmpty()) {
                                    cornerManager.addCorners();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case "corner_color":
                        cornerManager.changeColor();
                        break;

                    case "corner_size":
                        cornerManager.changeSize();
                        break;

                    case "corner_opacity":
                        cornerManager.changeOpacity();
                        break;
                    // Each corner toggle works only while corners are enabled: a false preference
                    // removes the corner stored under its key, and a true one makes the view
                    // already stored under that key visible again.
                    case "corner_left_top_enable":
                        if (cornerManager.isCornerEnabled()) {
                            if (!PreferenceUtils.getBoolean(cornerManager.mContext, "corner_left_top_enable")) {
                                cornerManager.removeCorner("left_top");
                            } else {
                                cornerManager.corners.get("left_top").setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case "corner_left_bottom_enable":
                        if (cornerManager.isCornerEnabled()) {
                            if (!PreferenceUtils.getBoolean(cornerManager.mContext, "corner_left_bottom_enable")) {
                                cornerManager.removeCorner("left_bottom");
                            } else {
                                cornerManager.corners.get("left_bottom").setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case "corner_right_top_enable":
                        if (cornerManager.isCornerEnabled()) {
                            if (!PreferenceUtils.getBoolean(cornerManager.mContext, "corner_right_top_enable")) {
                                cornerManager.removeCorner("right_top");
                            } else {
                                cornerManager.corners.get("right_top").setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case "corner_right_bottom_enable":
                        if (cornerManager.isCornerEnabled()) {
                            if (!PreferenceUtils.getBoolean(cornerManager.mContext, "corner_right_bottom_enable")) {
                                cornerManager.removeCorner("right_bottom");
                            } else {
                                cornerManager.corners.get("right_bottom").setVisibility(View.VISIBLE);
                            }
                        }
                        break;

                    // Also the action that onDestroy sends to bring the service back; edge lines
                    // are refreshed before the corners are updated.
                    case "corner_enable":
                        refreshEdgeLines();
                        cornerManager.updateCorners();
                        break;

                    // Foreground state follows the notification_enable preference, either showing
                    // the notification built by AppInitializer or removing it.
                    case "notification_enable":
                        if (PreferenceUtils.getBoolean(this, "notification_enable")) {
                            startForeground(17, AppInitializer.createForegroundNotification(this));
                        } else {
                            stopForeground(true);
                        }
                        break;

                    // Reached through the start intent from onNotificationPosted for style 0,
                    // carrying the posting package. The line view is added only when enhancement
                    // is on, that package is enabled and the view is not yet attached, so a second
                    // notification while it shows adds nothing; the config is applied and the
                    // delayed show set up before the view is added.
                    case "try_to_add_notification_line": {
                        String who = intent.getStringExtra("notification_identify");
                        try {
                            if (lineManager.isEnhanceNotificationEnabled()) {
                                Log.d(EdgeWindowManager.TAG, "who =:" + who);
                                if (lineManager.isPackageEnabled(who) && !lineManager.edgeLineView.isAttachedToWindow()) {
                                    lineManager.edgeLineView.applyConfig(AppInitializer.loadEdgeLineConfig(lineManager.mContext));
                                    lineManager.edgeLineView.showAfterDelay();
                                    lineManager.windowManager.addView(lineManager.edgeLineView, lineManager.layoutParams);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    case "enhance_notification_enable":
                        // Dispatches on the currently stored style, so only that style's manager
                        // reacts, and a style other than 0, 1 or 2 changes nothing. For style 0
                        // the line is only removed here, never added.
                        switch (PreferenceUtils.getInt(this, "enhance_notification_style")) {
                            case 0:
                                if (!lineManager.isEnhanceNotificationEnabled()) {
                                    lineManager.removeEdgeLine();
                                }
                                break;

                            case 1:
                                danmakuManager.onEnableChanged();
                                break;

                            case 2:
                                if (iconManager.isEnabled()) {
                                    iconManager.refresh();
                                } else {
                                    iconManager.dismiss();
                                }
                                break;
                        }
                        break;


                    case "enhance_notification_style":
                        // Leaving style 2 dismisses the icon manager; switching into any style
                        // adds nothing here.
                        if (PreferenceUtils.getInt(this, "enhance_notification_style") != 2
                                && iconManager != null) {
                            iconManager.dismiss();
                        }
                        break;

                    case "full_screen_enable":
                        // The window type is recomputed, and an attached line view is removed and
                        // added again so it gets a window of the new type; corners are reloaded
                        // for the same change.
                        lineManager.layoutParams.type = lineManager.getWindowType();
                        if (lineManager.edgeLineView != null && lineManager.edgeLineView.isAttachedToWindow()) {
                            lineManager.windowManager.removeView(lineManager.edgeLineView);
                            lineManager.windowManager.addView(lineManager.edgeLineView, lineManager.layoutParams);
                        }
                        cornerManager.reloadCorners();
                        break;

                    case "icon_collect_notification_enable":
                        // Hides the list only if it is currently attached.
                        if (iconManager.listView != null && iconManager.listView.isAttachedToWindow()) {
                            iconManager.listView.dismiss();
                        }
                        break;
                    // Icon and danmaku appearance settings each trigger one refresh of their
                    // manager, while the edge line settings below, notification_style included,
                    // all go through refreshEdgeLines.
                    case "icon_size":
                    case "icon_bg_color":
                    case "icon_show_duration":
                    case "icon_shape":
                        iconManager.refresh();
                        break;
                    case "danmu_bg_opacity":
                    case "danmu_primary_color":
                    case "danmu_text_color":
                    case "danmu_move_speed":
                    case "danmu_repeat_count":
                        danmakuManager.onConfigChanged();
                        break;

                    case "notification_display_config":
                    case "notification_animation_duration":
                    case "notification_line_size":
                    case "mixed_color_one":
                    case "mixed_color_two":
                    case "mixed_color_three":
                        refreshEdgeLines();
                        break;

                    case "notification_style":
                        refreshEdgeLines();
                        break;
                }
            }
            // Re-registering after each intent keeps this instance as the callback.
            NotificationListener.setCallback(this);
        } else {
            NotificationListener.ensureRunning(getApplicationContext());
            NotificationListener.setCallback(this);
            RemoteService.startRemoteService(this);
            startCornerService(this);
        }
        return START_STICKY;
    }

    /**
     * Sends try_to_add_corners to this service from onCreate, the null-intent restart and
     * RemoteService.onCreate; startService creates the service first if it is not running.
     */
    public static void startCornerService(Context context) {
        Intent intent = new Intent(context, LocalControllerService.class);
        intent.setAction("try_to_add_corners");
        context.startService(intent);
    }

    /**
     * Attaches the line view if needed, then reloads its config from preferences and schedules its
     * show. It does nothing while enhancement is off and, unlike try_to_add_notification_line,
     * ignores the per-package setting. Any exception is printed and swallowed.
     */
    private void refreshEdgeLines() {
        try {
            Log.d(EdgeWindowManager.TAG, "showEdgeLineByConfigChanged :: " + lineManager.edgeLineView.isAttachedToWindow()
                    + ",isEnhanceNotificationEnable() =:" + lineManager.isEnhanceNotificationEnabled());
            if (lineManager.isEnhanceNotificationEnabled()) {
                if (!lineManager.edgeLineView.isAttachedToWindow()) {
                    lineManager.windowManager.addView(lineManager.edgeLineView, lineManager.layoutParams);
                }
                lineManager.edgeLineView.applyConfig(AppInitializer.loadEdgeLineConfig(lineManager.mContext));
                lineManager.edgeLineView.showAfterDelay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

        Log.d(TAG,"keep corner service killed--------");
        // The callback is removed and RemoteService unbound before a corner_enable start intent is
        // sent, which starts a new instance of this service.
        NotificationListener.removeCallback();
        unbindService(connection);
        Intent intent = new Intent(this, LocalControllerService.class);
        intent.putExtra("corner_enable",true);
        intent.setAction("corner_enable");
        startService(intent);
        super.onDestroy();
    }

    @SuppressLint("LogNotTimber")
    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {

        // The style is read on every notification, so a preference change takes effect for the
        // next one.
        int style = PreferenceUtils.getInt(this, "enhance_notification_style");
        Log.d(TAG, "onNotificationPosted :: sbn =:" + sbn
                + " ,style= :"+ style + ",mDanmakuManager =:" + danmakuManager);
        Message msg = null;
        switch (style) {
            // Style 0 reacts only when the notification has non-empty EXTRA_TEXT, and shows the
            // line through a start intent to this service rather than directly here.
            case 0:
                Notification notification = sbn.getNotification();
                if (null != notification) {
                    Bundle extras = notification.extras;
                    if (null != extras) {
                        CharSequence content = extras.getCharSequence(Notification.EXTRA_TEXT);
                        if (!TextUtils.isEmpty(content)) {
                            String who = sbn.getPackageName();
                            Intent intent = new Intent(this, LocalControllerService.class);
                            intent.setAction("try_to_add_notification_line");
                            intent.putExtra("notification_identify",who);
                            startService(intent);
                        }
                    }
                }
                break;

            // Styles 1 and 2 hand the StatusBarNotification to mHandler as the message object,
            // told apart only by what; any other style is ignored.
            case 1:
                msg = new Message();
                msg.what = 34;
                msg.obj = sbn;
                mHandler.sendMessage(msg);
                break;

            case 2:
                msg = new Message();
                msg.what = 51;
                msg.obj = sbn;
                mHandler.sendMessage(msg);
                break;

        }
    }

    /**
     * Only acts for style 2 while the icon manager collects. It removes every list entry
     * belonging to the package whose notification was removed.
     */
    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        int style = PreferenceUtils.getInt(this, "enhance_notification_style");
        if (style == 2 && iconManager != null) {
            if (iconManager.isCollecting()) {
                String who = sbn.getPackageName();
                NotificationListView listView = iconManager.listView;
                NotificationAdapter adapter = listView.adapter;
                Log.e(IconCollectManager.TAG, "removeNotificationInfoByPackageName who =:" + who);
                // iterate over a copy so entries can be removed from the adapter's list
                for (NotificationInfo info : new ArrayList<>(adapter.notifications)) {
                    if (info.packageName.equals(who)) {
                        adapter.notifications.remove(info);
                        Log.e(IconCollectManager.TAG, " dd removeNotificationInfoByPackageName who =:" + who);
                    }
                }
                adapter.notifyDataSetChanged();
                int itemCount = listView.adapter.getItemCount();
                Log.e(listView.TAG, "removeNotification  count =:" + itemCount);
                // The height counts at most four items plus two more item heights: 6 items are
                // capped to 4, giving 6 * itemHeight, and 1 item gives 3 * itemHeight. An empty
                // list is dismissed instead.
                if (itemCount > 0) {
                    if (itemCount > 4) {
                        itemCount = 4;
                    }
                    listView.viewHeight = (itemCount + 2) * listView.itemHeight;
                    listView.requestLayout();
                } else {
                    listView.dismiss();
                }
                // Keeps the list anchored at the icon after its size changes.
                if (iconManager.listView.isAttachedToWindow()) {
                    float x = iconManager.iconView.getPositionX();
                    float y = iconManager.iconView.getPositionY();
                    iconManager.listView.showAt(x, y);
                }
                // The icon then shows the first remaining entry's icon and package; with no
                // entries left, the icon view is dismissed too.
                if (iconManager.listView != null) {
                    NotificationInfo first;
                    if (iconManager.listView.getNotificationInfos() == null
                            || iconManager.listView.getNotificationInfos().isEmpty()) {
                        first = null;
                    } else {
                        first = iconManager.listView.getNotificationInfos().get(0);
                    }
                    if (first != null) {
                        NotificationIconView iconView = iconManager.iconView;
                        Drawable icon = first.icon;
                        iconView.packageName = first.packageName;
                        iconView.iconView.setImageBitmap(iconView.toScaledBitmap(icon));
                    } else {
                        iconManager.iconView.dismiss();
                    }
                }
            }
        }
    }
}
