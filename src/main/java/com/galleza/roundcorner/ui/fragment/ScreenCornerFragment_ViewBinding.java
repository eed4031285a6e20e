/*
 * Wires the views of the screen-corner settings layout into a ScreenCornerFragment. The
 * constructor looks up each view by resource id in the inflated source view, stores it in a
 * fragment field and attaches listener objects that forward clicks and switch changes to fragment
 * methods. unbind reverses this, nulling the fragment's view fields and detaching every listener
 * the constructor attached. unbind may run only once per binding, and it relies on the constructor
 * having completed.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galleza.roundcorner.R;

public class ScreenCornerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; it becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private ScreenCornerFragment target;

  /**
   * Views that were given a listener are also kept here, so unbind can detach those listeners;
   * views bound without a listener need no such reference.
   */
  private View viewCornerEnableLayout;

  private View viewCornerEnableSwitch;

  private View viewNotifyEnableLayout;

  private View viewNotifyEnableSwitch;

  private View viewCornerLeftTop;

  private View viewCornerLeftBottom;

  private View viewCornerRightTop;

  private View viewCornerRightBottom;

  private View viewFullScreenSwitch;

  private View viewChangeColorLayout;

  /**
   * The source view must contain every id below with the expected type; a missing or mistyped view
   * aborts the constructor with an exception, after the earlier fields have already been assigned.
   */
  public ScreenCornerFragment_ViewBinding(final ScreenCornerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent from source, and the
    // description string names the field and the method in that message.
    view = Utils.findRequiredView(source, R.id.rl_corner_enable_layout, "field 'mRlCornerEnable' and method 'onClickCornerLayout'");
    // castView fails with the field description if the view is not a RelativeLayout; the same
    // object is then stored both in the fragment and in the local reference.
    target.mRlCornerEnable = Utils.castView(view, R.id.rl_corner_enable_layout, "field 'mRlCornerEnable'", RelativeLayout.class);
    viewCornerEnableLayout = view;
    // The listener receives this binding and the fragment, and it calls onClickCornerLayout on
    // each click that the debouncing lets through.
    view.setOnClickListener(new CornerLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sw_corner_enable, "field 'mSwCornerEnable' and method 'onCornerEnableChanged'");
    target.mSwCornerEnable = Utils.castView(view, R.id.sw_corner_enable, "field 'mSwCornerEnable'", Switch.class);
    viewCornerEnableSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CornerEnableCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_notify_enable_layout, "field 'mRlNotifyEnable' and method 'onClickNotifyLayout'");
    target.mRlNotifyEnable = Utils.castView(view, R.id.rl_notify_enable_layout, "field 'mRlNotifyEnable'", RelativeLayout.class);
    viewNotifyEnableLayout = view;
    view.setOnClickListener(new NotifyLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sw_notify_enable, "field 'mSwNotifyEnable' and method 'onNotifyEnableChanged'");
    target.mSwNotifyEnable = Utils.castView(view, R.id.sw_notify_enable, "field 'mSwNotifyEnable'", Switch.class);
    viewNotifyEnableSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new NotifyEnableCheckedListener(this, target));
    // These five views get no listener, so findRequiredViewAsType does the lookup and the type
    // check in one step, and no private reference is kept.
    target.mSbChangeCornerSize = Utils.findRequiredViewAsType(source, R.id.sb_change_corner_size, "field 'mSbChangeCornerSize'", SeekBar.class);
    target.mSbChangeOpacity = Utils.findRequiredViewAsType(source, R.id.sb_change_opacity, "field 'mSbChangeOpacity'", SeekBar.class);
    target.mTvCornerSize = Utils.findRequiredViewAsType(source, R.id.tv_corner_size, "field 'mTvCornerSize'", TextView.class);
    target.mTvOpacity = Utils.findRequiredViewAsType(source, R.id.tv_opacity, "field 'mTvOpacity'", TextView.class);
    target.mIvCurrentColor = Utils.findRequiredViewAsType(source, R.id.iv_current_color, "field 'mIvCurrentColor'", ImageView.class);
    // Each of the four corner image views gets its own listener, which calls the showOrHide method
    // for that corner.
    view = Utils.findRequiredView(source, R.id.iv_corner_left_top, "field 'mIvCornerLeftTop' and method 'showOrHideLeftTopCorner'");
    target.mIvCornerLeftTop = Utils.castView(view, R.id.iv_corner_left_top, "field 'mIvCornerLeftTop'", ImageView.class);
    viewCornerLeftTop = view;
    view.setOnClickListener(new LeftTopCornerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_corner_left_bottom, "field 'mIvCornerLeftBottom' and method 'showOrHideLeftBottomCorner'");
    target.mIvCornerLeftBottom = Utils.castView(view, R.id.iv_corner_left_bottom, "field 'mIvCornerLeftBottom'", ImageView.class);
    viewCornerLeftBottom = view;
    view.setOnClickListener(new LeftBottomCornerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_corner_right_top, "field 'mIvCornerRightTop' and method 'showOrHideRightTopCorner'");
    target.mIvCornerRightTop = Utils.castView(view, R.id.iv_corner_right_top, "field 'mIvCornerRightTop'", ImageView.class);
    viewCornerRightTop = view;
    view.setOnClickListener(new RightTopCornerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_corner_right_bottom, "field 'mIvCornerRightBottom' and method 'showOrHideRightBottomCorner'");
    target.mIvCornerRightBottom = Utils.castView(view, R.id.iv_corner_right_bottom, "field 'mIvCornerRightBottom'", ImageView.class);
    viewCornerRightBottom = view;
    view.setOnClickListener(new RightBottomCornerClickListener(this, target));
    // The listener for this switch is ScreenCornerFullScreenCheckedListener, which calls
    // ScreenCornerFragment.onFullScreenEnableChanged.
    view = Utils.findRequiredView(source, R.id.sw_full_screen_enable, "field 'mSwFullScreenEnable' and method 'onFullScreenEnableChanged'");
    target.mSwFullScreenEnable = Utils.castView(view, R.id.sw_full_screen_enable, "field 'mSwFullScreenEnable'", Switch.class);
    viewFullScreenSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ScreenCornerFullScreenCheckedListener(this, target));
    // The colour layout is only a click target: it is stored in no fragment field, so unbind
    // clears just the local reference and its listener.
    view = Utils.findRequiredView(source, R.id.change_color_layout, "method 'chooseColor'");
    viewChangeColorLayout = view;
    view.setOnClickListener(new ChooseColorClickListener(this, target));
  }

  @Override
  public void unbind() {
    ScreenCornerFragment target = this.target;
    // A second call finds target already null and throws; clearing it first marks this binding as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the fourteen fields the constructor assigned; the colour layout has no field, so
    // it is absent here.
    target.mRlCornerEnable = null;
    target.mSwCornerEnable = null;
    target.mRlNotifyEnable = null;
    target.mSwNotifyEnable = null;
    target.mSbChangeCornerSize = null;
    target.mSbChangeOpacity = null;
    target.mTvCornerSize = null;
    target.mTvOpacity = null;
    target.mIvCurrentColor = null;
    target.mIvCornerLeftTop = null;
    target.mIvCornerLeftBottom = null;
    target.mIvCornerRightTop = null;
    target.mIvCornerRightBottom = null;
    target.mSwFullScreenEnable = null;

    // Each listener holds this binding and the fragment, so detaching it removes the views' hold
    // on both; the casts mirror those in the constructor.
    viewCornerEnableLayout.setOnClickListener(null);
    viewCornerEnableLayout = null;
    ((CompoundButton) viewCornerEnableSwitch).setOnCheckedChangeListener(null);
    viewCornerEnableSwitch = null;
    viewNotifyEnableLayout.setOnClickListener(null);
    viewNotifyEnableLayout = null;
    ((CompoundButton) viewNotifyEnableSwitch).setOnCheckedChangeListener(null);
    viewNotifyEnableSwitch = null;
    viewCornerLeftTop.setOnClickListener(null);
    viewCornerLeftTop = null;
    viewCornerLeftBottom.setOnClickListener(null);
    viewCornerLeftBottom = null;
    viewCornerRightTop.setOnClickListener(null);
    viewCornerRightTop = null;
    viewCornerRightBottom.setOnClickListener(null);
    viewCornerRightBottom = null;
    ((CompoundButton) viewFullScreenSwitch).setOnCheckedChangeListener(null);
    viewFullScreenSwitch = null;
    viewChangeColorLayout.setOnClickListener(null);
    viewChangeColorLayout = null;
  }
}
