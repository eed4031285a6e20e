/*
 * Created by LabActivity_ViewBinding for iv_back, it passes each click that
 * DebouncingOnClickListener lets through as not a rapid repeat to LabActivity.back().
 */
package com.galleza.roundcorner.ui.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class LabBackListener extends DebouncingOnClickListener {
  final LabActivity_ViewBinding binding;
  final LabActivity activity;

  LabBackListener(LabActivity_ViewBinding binding, LabActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.back();
  }
}
