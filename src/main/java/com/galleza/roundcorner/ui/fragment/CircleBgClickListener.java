/*
 * Click handler for one circle in a group, moving the selection highlight to it. It resets the old
 * selected circle's background, records this circle's index, refreshes the icon, then stores the
 * clicked view and gives it the selected background.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;

import com.galleza.roundcorner.R;

final class CircleBgClickListener implements View.OnClickListener {
  private final EnhanceNotificationFragment fragment;
  /**
   * Position written to mSelectedCircleIndex when this circle is clicked; fixed when the listener
   * is built.
   */
  private final int circleIndex;

  CircleBgClickListener(EnhanceNotificationFragment enhanceNotificationFragment, int circleIndex) {
    this.fragment = enhanceNotificationFragment;
    this.circleIndex = circleIndex;
  }

  @Override
  public final void onClick(View view) {
    // Clear the old circle before its reference is replaced below; mSelectedCircleView must already
    // be non-null.
    this.fragment.mSelectedCircleView.setBackgroundResource(R.drawable.dark_circle_bg_normal);
    this.fragment.mSelectedCircleIndex = this.circleIndex;
    // Runs after the index is set but before mSelectedCircleView is replaced, so at this point
    // that field still points to the old circle.
    this.fragment.updateIconImage();
    this.fragment.mSelectedCircleView = view;
    this.fragment.mSelectedCircleView.setBackgroundResource(R.drawable.dark_circle_bg_selected);
  }
}
