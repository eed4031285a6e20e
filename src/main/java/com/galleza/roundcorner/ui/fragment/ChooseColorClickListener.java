/*
 * Routes clicks on the colour layout that ScreenCornerFragment_ViewBinding attaches it to into
 * ScreenCornerFragment.chooseColor(), ignoring clicks that arrive before the base class's posted
 * re-enable step runs.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class ChooseColorClickListener extends DebouncingOnClickListener {
    final ScreenCornerFragment_ViewBinding binding;
    final ScreenCornerFragment fragment;

    ChooseColorClickListener(ScreenCornerFragment_ViewBinding binding, ScreenCornerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.chooseColor();
    }
}
