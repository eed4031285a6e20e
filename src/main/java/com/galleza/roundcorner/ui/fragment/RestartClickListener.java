/*
 * Forwards a debounced click to MeInfoFragment.toRestart(), ignoring clicks that arrive before the
 * base class's posted re-enable step has run.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class RestartClickListener extends DebouncingOnClickListener {
    final MeInfoFragment_ViewBinding binding;
    final MeInfoFragment fragment;

    RestartClickListener(MeInfoFragment_ViewBinding binding, MeInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.toRestart();
    }
}
