package com.galleza.roundcorner.ui.fragment;

import butterknife.listener.DebouncingOnClickListener;

/**
 * Debounced click handler forwarding to favorite. Repeat clicks before it runs are dropped.
 */
final class FavoriteClickListener extends DebouncingOnClickListener {
    final MeInfoFragment_ViewBinding binding;
    final MeInfoFragment fragment;

    FavoriteClickListener(MeInfoFragment_ViewBinding binding, MeInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void ir() {
        fragment.favorite();
    }
}
