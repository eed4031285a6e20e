/*
 * Dialog click handler that passes the clicked index unchanged to onAnimationStyleSelected. In a
 * list dialog, which is the chosen row's position, for example 0 for the first style.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

final class StyleDialogClickListener implements DialogInterface.OnClickListener {
  private final EnhanceNotificationFragment fragment;

  StyleDialogClickListener(EnhanceNotificationFragment enhanceNotificationFragment) {
    this.fragment = enhanceNotificationFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.fragment.onAnimationStyleSelected(which);
  }
}
