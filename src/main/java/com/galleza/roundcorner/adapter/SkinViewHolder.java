/*
 * Holds the preview image view of one skin row, found once by id, and a reference to its adapter.
 */
package com.galleza.roundcorner.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galleza.roundcorner.R;

final class SkinViewHolder extends RecyclerView.ViewHolder {
    ImageView preview;

    final SkinAdapter adapter;

    public SkinViewHolder(SkinAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        preview = view.findViewById(R.id.iv_preview);
    }
}
