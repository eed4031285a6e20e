/*
 * Bound to the right-top corner image in ScreenCornerFragment_ViewBinding, it calls
 * showOrHideRightTopCorner on each accepted click; the other three corners use matching listener
 * classes.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class RightTopCornerClickListener extends DebouncingOnClickListener {
    final ScreenCornerFragment_ViewBinding binding;
    final ScreenCornerFragment fragment;

    RightTopCornerClickListener(ScreenCornerFragment_ViewBinding binding, ScreenCornerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.showOrHideRightTopCorner();
    }
}
