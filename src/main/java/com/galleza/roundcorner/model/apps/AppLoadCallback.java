/*
 * Contract for reporting app loading progress: a start with the expected total, batches of loaded
 * apps, completion with a total, or an error message.
 */
package com.galleza.roundcorner.model.apps;

import com.galleza.roundcorner.model.notification.BitmapAppInfo;

import java.util.List;

public interface AppLoadCallback {
    void onStart(int totalCount);
    void onAppsLoaded(List<BitmapAppInfo> bitmapAppInfos);
    void onComplete(int totalCount);
    void onError(String msg);
}
