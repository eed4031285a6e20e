/*
 * Lets a tap anywhere on an app row flip that app's enabled state and save it through the app DAO.
 */
package com.galleza.roundcorner.adapter;

import android.view.View;

import com.galleza.roundcorner.model.apps.AppDatabase;
import com.galleza.roundcorner.model.notification.BitmapAppInfo;

final class AppClickListener implements View.OnClickListener {
    final AppListAdapter adapter;

    final AppViewHolder holder;

    final BitmapAppInfo info;

    AppClickListener(AppListAdapter adapter, AppViewHolder holder, BitmapAppInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        if (holder.checked) {
            holder.setChecked(false);
        } else {
            holder.setChecked(true);
        }
        // setChecked has already moved the switch, which also fires the row's check listener, so
        // the same value is written there too.
        info.enabled = holder.checked ? 1 : 0;
        AppDatabase.getInstance(adapter.mContext).daoSession.appInfoDao.update(info);
    }
}
