/*
 * Turns posted notifications into sliding DanmuView strips. getInstance builds one shared manager
 * whose strip style, read from preferences by loadParams, is applied to each new strip, and
 * onConfigChanged rereads it. show lists each new strip in danmuViews and sets the manager as its
 * callback, so onViewEnd destroys and unlists it; onEnableChanged destroys them all when the
 * enhancement setting is off. isEnhanceNotificationEnable and isAppEnabled only read settings,
 * leaving the choice to show to the caller.
 */
package com.galleza.roundcorner.model.edge;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.galleza.roundcorner.model.apps.PackageEnabledChecker;
import com.galleza.roundcorner.model.notification.AnimationParams;
import com.galleza.roundcorner.ui.widget.DanmuView;
import com.galleza.roundcorner.ui.widget.ViewAnimationCallback;
import com.galleza.roundcorner.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that turns each notification into a DanmuView strip sliding across the screen. A strip
 * is dropped from the list of shown strips when its animation ends.
 */
public class DanmakuManager implements ViewAnimationCallback {
    private static DanmakuManager instance;
    public static final String TAG = DanmakuManager.class.getSimpleName();
    public Context mContext;
    /**
     * Replaced with a new object by onConfigChanged, never changed in place.
     */
    private AnimationParams params;
    /**
     * Strips in the order show added them; they leave through onViewEnd or onEnableChanged.
     */
    private final List<DanmuView> danmuViews = new ArrayList<>();

    private DanmakuManager(Context context) {
        mContext = context;
        params = loadParams();
    }

    public static DanmakuManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DanmakuManager.class) {
                if (instance == null) {
                    // Only the first caller's context is kept; later calls get this same manager
                    // whatever context they pass.
                    instance = new DanmakuManager(context);
                }
            }
        }
        return instance;
    }

    public final boolean isEnhanceNotificationEnable() {
        return PreferenceUtils.getBoolean(mContext, "enhance_notification_enable");
    }

    public final boolean isAppEnabled(String packageName) {
        return PackageEnabledChecker.isPackageEnabled(mContext, packageName);
    }

    /**
     * Shows the notification's title, text and app icon in a new strip. A notification without
     * text shows nothing.
     */
    public final void show(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Drawable icon;
        try {
            icon = mContext.getPackageManager().getApplicationIcon(sbn.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "show : no app icon for " + sbn.getPackageName());
            return;
        }
        DanmuView danmuView = new DanmuView(mContext);
        danmuView.callback = this;
        // The random style replaces colours, opacity and speed; the repeat count stays as saved.
        danmuView.applyStyle(params);
        if (PreferenceUtils.getBoolean(mContext, "danmu_use_random_style_enable")) {
            danmuView.randomizeColors();
        }
        // Listed so that onEnableChanged can destroy it while it is still on screen.
        danmuViews.add(danmuView);
        // A missing title goes on as null rather than the text "null".
        danmuView.show(title == null ? null : title.toString(), text.toString(), icon);
    }

    /**
     * Switching the enhancement off removes the strips on screen.
     */
    public final void onEnableChanged() {
        if (!isEnhanceNotificationEnable()) {
            // Loops over a copy, so if destroy leads to onViewEnd removing the strip from
            // danmuViews, the loop is not broken.
            for (DanmuView danmuView : new ArrayList<>(danmuViews)) {
                danmuView.destroy();
            }
            danmuViews.clear();
        }
    }

    /**
     * Reloads the saved style; strips shown from now on use it.
     */
    public final void onConfigChanged() {
        params = loadParams();
    }

    private AnimationParams loadParams() {
        AnimationParams p = new AnimationParams();
        p.bgColor = PreferenceUtils.getInt(mContext, "danmu_primary_color");
        p.textColor = PreferenceUtils.getInt(mContext, "danmu_text_color");
        p.repeatCount = PreferenceUtils.getInt(mContext, "danmu_repeat_count");
        p.speedLevel = PreferenceUtils.getInt(mContext, "danmu_move_speed");
        p.alphaPercent = PreferenceUtils.getInt(mContext, "danmu_bg_opacity");
        return p;
    }

    /**
     * Nothing to do here; strips are already tracked from show.
     */
    @Override
    public final void onViewStart(DanmuView danmuView) {
    }

    @Override
    public final void onViewEnd(DanmuView danmuView) {
        danmuView.destroy();
        // Removing a strip no longer listed, as after onEnableChanged cleared the list, does
        // nothing.
        danmuViews.remove(danmuView);
    }
}
