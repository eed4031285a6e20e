/*
 * Forwards each click DebouncingOnClickListener does not drop as a rapid repeat to
 * HomeActivity.share(), keeping the binding and activity passed at construction.
 */
package com.galleza.roundcorner.ui.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class HomeShareListener extends DebouncingOnClickListener {
  final HomeActivity_ViewBinding binding;
  final HomeActivity activity;

  HomeShareListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.share();
  }
}
