/*
 * Binds a list of app infos to rows that show an icon, a label and a switch. Each bind installs
 * new check and click listeners holding that row's holder and info. Both listeners save changes
 * through the database, which they reach through the adapter's context.
 */
package com.galleza.roundcorner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.model.notification.BitmapAppInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;

    /**
     * Read by position on every bind, so callers that change it must notify the adapter.
     */
    public List<BitmapAppInfo> apps = new ArrayList<BitmapAppInfo>();

    private LayoutInflater inflater;

    public static final Comparator<BitmapAppInfo> comparator = new AppComparator();

    private int pendingIndex = 0;

    public AppListAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AppViewHolder(this, inflater.inflate(R.layout.layout_app_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        AppViewHolder holder = (AppViewHolder)viewHolder;
        final BitmapAppInfo appInfo = apps.get(position);
        // Installed before setChecked, so restoring the state of a recycled row fires this new
        // listener. It rewrites the same value rather than touching the app the row showed before.
        holder.toggle.setOnCheckedChangeListener(new AppCheckListener(this, holder, appInfo));
        holder.setChecked(appInfo.enabled == 1);
        holder.itemView.setOnClickListener(new AppClickListener(this, holder, appInfo));
        holder.icon.setImageBitmap(appInfo.bitmap);
        holder.name.setText(appInfo.label);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
