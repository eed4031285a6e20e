/*
 * Butter Knife view binding for AppsManageActivity. The constructor looks up the progress bar,
 * recycler view and toolbar in the given view and stores them on the activity, then routes
 * back-button clicks to an AppsManageBackListener. unbind clears those fields and the click
 * listener; a second call returns early because mTarget is already null.
 */
package com.galleza.roundcorner.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.ui.widget.XRecyclerView;

public class AppsManageActivity_ViewBinding implements Unbinder {
  private AppsManageActivity mTarget;

  private View mBackView;

  public AppsManageActivity_ViewBinding(AppsManageActivity mTarget, View view) {
    this.mTarget = mTarget;
    mTarget.mPbLoadProgress = Utils.findRequiredViewAsType(view, R.id.pb_load_progress, "field 'mPbLoadProgress'", ProgressBar.class);
    mTarget.mRvAppList = Utils.findRequiredViewAsType(view, R.id.rv_app_list, "field 'mRvAppList'", XRecyclerView.class);
    mTarget.mToolbar = Utils.findRequiredView(view, R.id.toolbar, "field 'mToolbar'");
    // The back view is kept in a field so that unbind can detach its listener.
    mBackView = Utils.findRequiredView(view, R.id.iv_back, "method 'back'");
    mBackView.setOnClickListener(new AppsManageBackListener(this, mTarget));
  }

  @Override
  public void unbind() {
    AppsManageActivity target = this.mTarget;
    if (target == null) {
      return;
    }
    this.mTarget = null;
    target.mPbLoadProgress = null;
    target.mRvAppList = null;
    target.mToolbar = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
