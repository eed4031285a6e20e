package com.galleza.roundcorner.ui.fragment;

import butterknife.listener.DebouncingOnClickListener;

/**
 * Debounced click handler forwarding to about. Repeat clicks before it runs are dropped.
 */
final class AboutClickListener extends DebouncingOnClickListener {
    final MeInfoFragment_ViewBinding binding;
    final MeInfoFragment fragment;

    AboutClickListener(MeInfoFragment_ViewBinding binding, MeInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void ir() {
        fragment.about();
    }
}
