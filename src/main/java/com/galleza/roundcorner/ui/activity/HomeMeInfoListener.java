/*
 * Turns each click that DebouncingOnClickListener lets through as not a rapid repeat into a call
 * to HomeActivity.toMeInfo(), storing the binding and activity given at construction.
 */
package com.galleza.roundcorner.ui.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class HomeMeInfoListener extends DebouncingOnClickListener {
  final HomeActivity_ViewBinding binding;
  final HomeActivity activity;

  HomeMeInfoListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.toMeInfo();
  }
}
