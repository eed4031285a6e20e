/*
 * Shows notification infos as rows of icon, owner and content, and reports the info of a tapped
 * row to an optional listener. Rows are bound by position from the public list. contains tests
 * whether an entry with an equal key is already listed.
 */
package com.galleza.roundcorner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.model.notification.NotificationInfo;

import java.util.ArrayList;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<NotificationInfo> notifications;

    private Context mContext;

    public NotificationListener listener;

    public NotificationAdapter(Context context) {
        this.mContext = context;
        notifications = new ArrayList<NotificationInfo>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params declared on the item's root in XML are not
        // applied.
        View item = View.inflate(mContext, R.layout.layout_notification_item, null);
        return new NotificationViewHolder(this, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder)holder;
        final NotificationInfo info = notifications.get(position);
        viewHolder.icon.setImageDrawable(info.icon);
        viewHolder.owner.setText(info.owner);
        viewHolder.content.setText(info.content);
        // The click listener captures this position and info, so it refers to the row as it was
        // last bound.
        viewHolder.itemView.setOnClickListener(new NotificationClickListener(this, position, info));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Linear scan using key() equality; returns false when the list is empty.
     */
    public boolean contains(final NotificationInfo info) {
        for (NotificationInfo notificationInfo : notifications) {
            if (info.key().equals(notificationInfo.key())) {
                return true;
            }
        }
        return false;
    }
}
