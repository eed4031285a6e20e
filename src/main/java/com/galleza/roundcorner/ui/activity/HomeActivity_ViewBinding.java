/*
 * Butter Knife view binding for HomeActivity. The constructor stores the root and background views
 * on the activity. For each of four clickable views it looks the view up once, casts it to its
 * field type and attaches a listener built from the binding and the activity. unbind nulls every
 * bound field, detaches the four listeners and drops the view references. Because mTarget is
 * cleared first, a repeated call returns at the null check.
 */
package com.galleza.roundcorner.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.ui.widget.DynamicBgView;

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
    // findRequiredView throws if the id is absent, and its description names both the field and
    // the click method for that error message.
    mScreenCornerView = Utils.findRequiredView(view, R.id.tv_screen_corner, "field 'mTvScreenCorner' and method 'toScreenCorner'");
    // castView checks the type of the view already found, so the text field and the click target
    // are the same view object.
    mTarget.mTvScreenCorner = Utils.castView(mScreenCornerView, R.id.tv_screen_corner, "field 'mTvScreenCorner'", TextView.class);
    mScreenCornerView.setOnClickListener(new HomeScreenCornerListener(this, mTarget));
    mNotificationView = Utils.findRequiredView(view, R.id.tv_notification, "field 'mTvNotification' and method 'toNotification'");
    mTarget.mTvNotification = Utils.castView(mNotificationView, R.id.tv_notification, "field 'mTvNotification'", TextView.class);
    mNotificationView.setOnClickListener(new HomeNotificationListener(this, mTarget));
    mMeInfoView = Utils.findRequiredView(view, R.id.tv_me_info, "field 'mTvMeInfo' and method 'toMeInfo'");
    mTarget.mTvMeInfo = Utils.castView(mMeInfoView, R.id.tv_me_info, "field 'mTvMeInfo'", TextView.class);
    mMeInfoView.setOnClickListener(new HomeMeInfoListener(this, mTarget));
    mShareView = Utils.findRequiredView(view, R.id.iv_action, "field 'mIvAction' and method 'share'");
    mTarget.mIvAction = Utils.castView(mShareView, R.id.iv_action, "field 'mIvAction'", ImageView.class);
    mShareView.setOnClickListener(new HomeShareListener(this, mTarget));
  }

  @Override
  public void unbind() {
    HomeActivity target = this.mTarget;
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
    // The clickable views are held in fields only so their listeners can be detached here, letting
    // go of the listener objects built with the activity.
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
