/*
 * Turns a debounced click into a call to MeInfoFragment.favorite(); neither the view nor the
 * stored binding plays any part in the call.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class FavoriteClickListener extends DebouncingOnClickListener {
    final MeInfoFragment_ViewBinding binding;
    final MeInfoFragment fragment;

    FavoriteClickListener(MeInfoFragment_ViewBinding binding, MeInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.favorite();
    }
}
