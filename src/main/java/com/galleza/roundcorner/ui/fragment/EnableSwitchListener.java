/*
 * Checked-state listener for a switch that tells the fragment on every toggle, in both directions.
 * The new checked value is not passed on, so onEnhanceNotificationEnableChanged gets no argument
 * to tell on from off.
 */
package com.galleza.roundcorner.ui.fragment;

import android.widget.CompoundButton;

final class EnableSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final EnhanceNotificationFragment_ViewBinding binding;
  private final EnhanceNotificationFragment fragment;

  EnableSwitchListener(EnhanceNotificationFragment_ViewBinding binding, EnhanceNotificationFragment enhanceNotificationFragment) {
    this.binding = binding;
    this.fragment = enhanceNotificationFragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.fragment.onEnhanceNotificationEnableChanged();
  }
}
