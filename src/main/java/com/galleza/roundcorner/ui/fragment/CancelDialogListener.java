/*
 * Dialog button handler whose click does nothing, so pressing its button changes no fragment field
 * or preference.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
  private final EnhanceNotificationFragment fragment;

  CancelDialogListener(EnhanceNotificationFragment enhanceNotificationFragment) {
    this.fragment = enhanceNotificationFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
