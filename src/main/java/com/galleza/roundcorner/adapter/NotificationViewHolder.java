/*
 * Caches the icon, owner and content views of one notification row, looked up once by id so
 * binding avoids repeated searches, and keeps a reference to its adapter.
 */
package com.galleza.roundcorner.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galleza.roundcorner.R;

final class NotificationViewHolder extends RecyclerView.ViewHolder {
    final NotificationAdapter adapter;
    ImageView icon;
    TextView owner;
    TextView content;

    public NotificationViewHolder(NotificationAdapter adapter, View item) {
        super(item);
        this.adapter = adapter;
        icon = item.findViewById(R.id.iv_icon);
        owner = item.findViewById(R.id.tv_message_owner);
        content = item.findViewById(R.id.tv_message_content);
    }

}
