/*
 * Passes each click surviving DebouncingOnClickListener's filtering of rapid repeats to
 * HomeActivity.toNotification(); the binding and activity it receives are stored in final fields.
 */
package com.galleza.roundcorner.ui.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class HomeNotificationListener extends DebouncingOnClickListener {
  final HomeActivity_ViewBinding binding;
  final HomeActivity activity;

  HomeNotificationListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.toNotification();
  }
}
