/*
 * Shows skin preview images from an array of image resource ids and reports the id of a tapped
 * preview to an optional listener.
 */
package com.galleza.roundcorner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galleza.roundcorner.R;

import java.util.ArrayList;

public final class SkinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SkinListener listener;

    ArrayList<Integer> skinIds = new ArrayList<Integer>();

    private Context mContext;

    /**
     * Copies the ids into a boxed list in the same order; an empty array gives an empty list.
     */
    public SkinAdapter(int[] ids, Context context) {
        for (int id : ids) {
            skinIds.add(id);
        }
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SkinViewHolder(this, View.inflate(mContext, R.layout.layout_skin_preview_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SkinViewHolder skinViewHolder = (SkinViewHolder) holder;
        skinViewHolder.preview.setImageResource(skinIds.get(position));
        // The listener keeps only the position and looks the id up in skinIds when tapped, so the
        // list must still hold that index at click time.
        skinViewHolder.itemView.setOnClickListener(new SkinClickListener(this, skinViewHolder, position));
    }

    @Override
    public int getItemCount() {
        return skinIds.size();
    }
}
