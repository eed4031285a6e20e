/*
 * Turns a tap on a skin preview into a call on the adapter's listener with the resource id at the
 * stored position, doing nothing when no listener is set.
 */
package com.galleza.roundcorner.adapter;

import android.view.View;

final class SkinClickListener implements View.OnClickListener {

    final SkinAdapter adapter;

    final SkinViewHolder holder;

    final int position;

    public SkinClickListener(SkinAdapter adapter, final SkinViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSkinSelected(adapter.skinIds.get(position));
        }
    }
}
