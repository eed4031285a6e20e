/*
 * Holds the icon, label and switch of one app row, plus a checked flag that the click listener
 * reads to decide which way a tap toggles.
 */
package com.galleza.roundcorner.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.galleza.roundcorner.R;

final class AppViewHolder extends RecyclerView.ViewHolder {

    final AppListAdapter adapter;

    ImageView icon;

    TextView name;

    Switch toggle;

    boolean checked = false;

    public AppViewHolder(AppListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = view.findViewById(R.id.iv_app_icon);
        name = view.findViewById(R.id.tv_app_name);
        toggle = view.findViewById(R.id.sw_enable);
    }

    /**
     * Keeps the flag and the switch in step; the switch notifies its listener only when its value
     * actually changes.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        toggle.setChecked(checked);
    }

}
