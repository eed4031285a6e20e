/*
 * Butter Knife debounced click listener that forwards a tap to the fragment's
 * changeIconShowDuration. The base class calls doClick only for clicks that get past its debounce,
 * so rapid repeat taps do not run the handler twice.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;

/**
 * When doClick(View) is called, delegates directly to the fragment's changeIconShowDuration with no
 * arguments.
 */
final class IconShowDurationAction extends butterknife.internal.DebouncingOnClickListener {
  private final EnhanceNotificationFragment_ViewBinding binding;
  private final EnhanceNotificationFragment fragment;

  IconShowDurationAction(EnhanceNotificationFragment_ViewBinding binding, EnhanceNotificationFragment enhanceNotificationFragment) {
    this.binding = binding;
    this.fragment = enhanceNotificationFragment;
  }

  @Override
  public final void doClick(View v) {
    this.fragment.changeIconShowDuration();
  }
}
