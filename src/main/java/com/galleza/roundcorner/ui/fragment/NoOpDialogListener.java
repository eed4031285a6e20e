/*
 * Dialog click handler with an empty body, so choosing its button or item leaves the fragment and
 * the stored preferences unchanged.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
  private final EnhanceNotificationFragment fragment;

  NoOpDialogListener(EnhanceNotificationFragment enhanceNotificationFragment) {
    this.fragment = enhanceNotificationFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
