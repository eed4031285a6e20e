package com.galleza.roundcorner.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.ui.widget.DynamicBgView;

/**
 * Binds HomeActivity's views and its four click handlers. Each clicked view is kept so unbind can
 * detach its listener.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity mTarget;

  private View mScreenCornerView;

  private View mNotificationView;

  private View mMeInfoView;

  private View mShareView;

  public HomeActivity_ViewBinding(HomeActivity mTarget, View view) {
    this.mTarget = mTarget;
    mTarget.mRootView = Utils.findRequiredView(view, R.id.main_root, "field 'mRootView'");
    mTarget.mDynamicBgView = Utils.findRequiredViewAsType(view, R.id.bg_view, "field 'mDynamicBgView'", DynamicBgView.class);
    // The same view is looked up once as a plain View for the listener, then cast to TextView for
    // the field.
    final View view1 = Utils.findRequiredView(view, R.id.tv_screen_corner, "field 'mTvScreenCorner' and method 'toScreenCorner'");
    mTarget.mTvScreenCorner = Utils.castView(view1, R.id.tv_screen_corner, "field 'mTvScreenCorner'", TextView.class);
    mScreenCornerView = view1;
    view1.setOnClickListener(new HomeScreenCornerListener(this, mTarget));
    final View view2 = Utils.findRequiredView(view, R.id.tv_notification, "field 'mTvNotification' and method 'toNotification'");
    mTarget.mTvNotification = Utils.castView(view2, R.id.tv_notification, "field 'mTvNotification'", TextView.class);
    mNotificationView = view2;
    view2.setOnClickListener(new HomeNotificationListener(this, mTarget));
    final View view3 = Utils.findRequiredView(view, R.id.tv_me_info, "field 'mTvMeInfo' and method 'toMeInfo'");
    mTarget.mTvMeInfo = Utils.castView(view3, R.id.tv_me_info, "field 'mTvMeInfo'", TextView.class);
    mMeInfoView = view3;
    view3.setOnClickListener(new HomeMeInfoListener(this, mTarget));
    final View view4 = Utils.findRequiredView(view, R.id.iv_action, "field 'mIvAction' and method 'share'");
    mTarget.mIvAction = Utils.castView(view4, R.id.iv_action, "field 'mIvAction'", ImageView.class);
    mShareView = view4;
    view4.setOnClickListener(new HomeShareListener(this, mTarget));
  }

  @Override
  public void unbind() {
    HomeActivity target = this.mTarget;
    // A second unbind returns here because the first one cleared mTarget.
    if (target == null) {
      return;
    }
    this.mTarget = null;
    target.mRootView = null;
    target.mDynamicBgView = null;
    target.mTvScreenCorner = null;
    target.mTvNotification = null;
    target.mTvMeInfo = null;
    target.mIvAction = null;
    // Drops the click listeners, each of which was given this binding and the activity.
    mScreenCornerView.setOnClickListener(null);
    mScreenCornerView = null;
    mNotificationView.setOnClickListener(null);
    mNotificationView = null;
    mMeInfoView.setOnClickListener(null);
    mMeInfoView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
  }
}
