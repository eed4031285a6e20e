package com.galleza.roundcorner.ui.fragment;

import butterknife.listener.DebouncingOnClickListener;

/**
 * Debounced click handler forwarding to showOrHideLeftTopCorner. Repeat clicks before it runs are
 * dropped.
 */
final class LeftTopCornerClickListener extends DebouncingOnClickListener {
    final ScreenCornerFragment_ViewBinding binding;
    final ScreenCornerFragment fragment;

    LeftTopCornerClickListener(ScreenCornerFragment_ViewBinding binding, ScreenCornerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void ir() {
        fragment.showOrHideLeftTopCorner();
    }
}
