/*
 * Bound to the right-bottom corner image in ScreenCornerFragment_ViewBinding, it calls
 * showOrHideRightBottomCorner on each accepted click; the other three corners use matching
 * listener classes.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class RightBottomCornerClickListener extends DebouncingOnClickListener {
    final ScreenCornerFragment_ViewBinding binding;
    final ScreenCornerFragment fragment;

    RightBottomCornerClickListener(ScreenCornerFragment_ViewBinding binding, ScreenCornerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.showOrHideRightBottomCorner();
    }
}
