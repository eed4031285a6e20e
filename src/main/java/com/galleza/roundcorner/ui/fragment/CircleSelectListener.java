package com.galleza.roundcorner.ui.fragment;

import android.view.View;

import com.galleza.roundcorner.R;

/**
 * Handles a click on one colour circle. Each instance carries the fixed index of its circle.
 */
final class CircleSelectListener implements View.OnClickListener {
    final EnhanceNotificationFragment fragment;
    final int index;

    CircleSelectListener(EnhanceNotificationFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Move the selected background from the previous circle to the clicked one
        fragment.mSelectedCircleView.setBackgroundResource(R.drawable.dark_circle_bg_normal);
        // The index is set before updateIconImage runs, while mSelectedCircleView still refers to the
        // old circle.
        fragment.mSelectedCircleIndex = this.index;
        fragment.updateIconImage();
        fragment.mSelectedCircleView = view;
        fragment.mSelectedCircleView.setBackgroundResource(R.drawable.dark_circle_bg_selected);
    }
}
