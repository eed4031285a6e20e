/*
 * Reacts to the row switch changing by syncing the holder's own checked flag, storing 1 or 0 in
 * the app info's enabled field, and writing that record through the DAO.
 */
package com.galleza.roundcorner.adapter;

import android.widget.CompoundButton;

import com.galleza.roundcorner.model.apps.AppDatabase;
import com.galleza.roundcorner.model.notification.BitmapAppInfo;

final class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AppListAdapter adapter;

    final AppViewHolder holder;

    final BitmapAppInfo info;

    AppCheckListener(AppListAdapter adapter, AppViewHolder holder, BitmapAppInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.holder.setChecked(isChecked);
        // Enabled is kept as an int, 1 for on and 0 for off.
        this.info.enabled = isChecked ? 1 : 0;
        AppDatabase.getInstance(adapter.mContext).daoSession.appInfoDao.update(info);
    }

}
