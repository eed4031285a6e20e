/*
 * Takes the progress of one app load and writes it into AppsManageActivity's fields and adapter.
 * onStart raises the loading flags and shows the progress bar, onAppsLoaded merges each batch into
 * the adapter list, and onComplete or onError lower the flags again. Every callback first checks
 * isDestroyed and returns, so nothing touches the views of a destroyed activity.
 */
package com.galleza.roundcorner.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.galleza.roundcorner.adapter.AppListAdapter;
import com.galleza.roundcorner.model.apps.AppLoadCallback;
import com.galleza.roundcorner.model.notification.BitmapAppInfo;

import java.util.Collections;
import java.util.List;

/**
 * Shows one load of AppsManageActivity: the progress bar while it runs, then the apps, enabled
 * first. An app already listed is not added again.
 */
final class AppsLoadCallback implements AppLoadCallback {
    final AppsManageActivity activity;

    AppsLoadCallback(AppsManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(int totalCount) {
        if (activity.isDestroyed()) {
            return;
        }
        activity.mLoading = true;
        activity.mRvAppList.isLoading = true;
        activity.mPbLoadProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppsLoaded(List<BitmapAppInfo> bitmapAppInfos) {
        if (activity.isDestroyed()) {
            return;
        }
        // The adapter's own list is changed in place. Duplicates are judged by package name only,
        // so the entry already listed is kept and the incoming one is dropped.
        List<BitmapAppInfo> apps = activity.mAdapter.apps;
        for (BitmapAppInfo info : bitmapAppInfos) {
            if (!contains(apps, info.packageName)) {
                apps.add(info);
            }
        }
        // Re-sorted after every merge, so new entries take their place by the comparator instead
        // of staying at the end.
        Collections.sort(apps, AppListAdapter.comparator);
        activity.mAdapter.notifyDataSetChanged();
    }

    private static boolean contains(List<BitmapAppInfo> apps, String packageName) {
        for (BitmapAppInfo app : apps) {
            if (app.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onComplete(int totalCount) {
        if (activity.isDestroyed()) {
            return;
        }
        finishLoading();
    }

    @Override
    public void onError(String msg) {
        if (activity.isDestroyed()) {
            return;
        }
        finishLoading();
        // Loading state is cleared before the message is shown, so the progress bar is hidden on
        // failure as well.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    private void finishLoading() {
        activity.mLoading = false;
        activity.mRvAppList.isLoading = false;
        activity.mPbLoadProgress.setVisibility(View.GONE);
    }
}
