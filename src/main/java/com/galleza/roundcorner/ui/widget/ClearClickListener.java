/*
 * Click handler that logs under NotificationListView's TAG, then calls its clearListener's
 * onClear; with no listener set it only logs.
 */
package com.galleza.roundcorner.ui.widget;

import android.util.Log;
import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    final NotificationListView listView;

    ClearClickListener(NotificationListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View v) {
        Log.e(this.listView.TAG, "clear ");
        if (this.listView.clearListener != null) {
            this.listView.clearListener.onClear();
        }
    }
}
