package com.galleza.roundcorner.ui.activity;

import butterknife.listener.DebouncingOnClickListener;

/**
 * Back click for LabActivity. The debouncing base ignores repeat taps until the first is handled.
 */
final class LabBackListener extends DebouncingOnClickListener {
  final LabActivity_ViewBinding binding;
  final LabActivity activity;

  LabBackListener(LabActivity_ViewBinding binding, LabActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void ir() {
    activity.back();
  }
}
