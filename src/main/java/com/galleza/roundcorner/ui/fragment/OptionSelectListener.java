/*
 * Dialog click handler that passes the clicked index straight to setEnhanceSkin. In a list dialog,
 * which is the chosen item's position, for example 1 for the second entry.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

final class OptionSelectListener implements DialogInterface.OnClickListener {
  private final EnhanceNotificationFragment fragment;

  OptionSelectListener(EnhanceNotificationFragment enhanceNotificationFragment) {
    this.fragment = enhanceNotificationFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.fragment.setEnhanceSkin(which);
  }
}
