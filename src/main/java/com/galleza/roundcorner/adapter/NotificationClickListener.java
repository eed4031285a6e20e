/*
 * Forwards a tap on a notification row to the adapter's listener along with the row's info;
 * nothing happens while no listener is set.
 */
package com.galleza.roundcorner.adapter;

import android.view.View;

import com.galleza.roundcorner.model.notification.NotificationInfo;

final class NotificationClickListener implements View.OnClickListener {

    final NotificationAdapter adapter;

    final int position;

    final NotificationInfo info;

    public NotificationClickListener(NotificationAdapter adapter, final int position,
            final NotificationInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set after binding still receives taps.
        if (adapter.listener != null) {
            adapter.listener.onNotificationSelected(info);
        }
    }
}
