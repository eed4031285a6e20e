/*
 * Copies each stored AppInfo into a BitmapAppInfo and decodes its icon bytes, on a new thread for
 * each call. The callback gets onStart on the calling thread before that thread begins, then on
 * the main thread either onAppsLoaded followed by onComplete, or onError alone.
 */
package com.galleza.roundcorner.model.apps;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.galleza.roundcorner.model.notification.AppInfo;
import com.galleza.roundcorner.model.notification.BitmapAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored apps off the main thread and decodes their icons; the callback is called on
 * the main thread.
 */
public class AppLoader {

    /**
     * Loads every stored app; filter type 0, the only one the app uses, means all of them.
     */
    public static void load(final Context context, final int filterType, final AppLoadCallback callback) {
        // The worker keeps the application context rather than the caller's, so a finished
        // activity is not held by the running thread.
        final Context appContext = context.getApplicationContext();
        // Bound to the main looper, so the posted callbacks run on the main thread whatever thread
        // called load.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Started at once, so the caller shows its progress before the thread runs.
        callback.onStart((int) AppDatabase.getInstance(appContext).daoSession.appInfoDao.count());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<AppInfo> stored = AppDatabase.getInstance(appContext).daoSession.appInfoDao.loadAll();
                    // Counted on the worker, so it can differ from the count given to onStart if
                    // rows change in between.
                    final int total = stored.size();
                    final List<BitmapAppInfo> apps = new ArrayList<BitmapAppInfo>();
                    for (AppInfo info : stored) {
                        BitmapAppInfo app = new BitmapAppInfo();
                        app.id = info.id;
                        app.packageName = info.packageName;
                        app.label = info.label;
                        app.iconBytes = info.iconBytes;
                        app.thumbnail = info.thumbnail;
                        app.enabled = info.enabled;
                        if (info.iconBytes != null) {
                            // decodeByteArray returns null for bytes it cannot decode, so bitmap
                            // can be null here as well as when there are no icon bytes.
                            app.bitmap = BitmapFactory.decodeByteArray(info.iconBytes, 0, info.iconBytes.length);
                        }
                        apps.add(app);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAppsLoaded(apps);
                            // Posted in the same runnable, so the list is delivered before
                            // completion is reported.
                            callback.onComplete(total);
                        }
                    });
                } catch (final Exception e) {
                    // Any failure while loading or decoding ends in onError only; no partial list
                    // is delivered.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null message into the text "null" instead of
                            // passing null.
                            callback.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }
}
