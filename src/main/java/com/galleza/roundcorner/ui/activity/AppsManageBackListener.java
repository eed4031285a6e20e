/*
 * Relays a click, once DebouncingOnClickListener has let it through as not a rapid repeat, to
 * AppsManageActivity.back(), keeping the binding passed in beside the activity.
 */
package com.galleza.roundcorner.ui.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class AppsManageBackListener extends DebouncingOnClickListener {
  final AppsManageActivity_ViewBinding binding;
  final AppsManageActivity activity;

  AppsManageBackListener(AppsManageActivity_ViewBinding binding, AppsManageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.back();
  }
}
