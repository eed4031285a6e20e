/*
 * Connects EnhanceNotificationFragment to its inflated view. The constructor finds each required
 * view in source by id, stores typed references in the fragment's fields and attaches listeners:
 * five checked-change listeners on switches and fourteen click listeners, each built from this
 * binding and the fragment. Every view that received a listener is also kept in a field of this
 * binding, because unbind needs it to detach that listener after the fragment's fields are nulled.
 * unbind may run only once; a second call throws.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.ui.widget.LinearGradientView;

/**
 * Implements Unbinder; one instance serves one fragment view from construction until its single
 * unbind call.
 */
public class EnhanceNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null here means the bindings are
   * already gone.
   */
  private EnhanceNotificationFragment target;

  /**
   * Each view field keeps a view that got a listener, only so unbind can remove it; this switch,
   * like the four further down, takes a checked-change listener rather than a click listener.
   */
  private View viewEnhanceNotificationEnable;

  /**
   * The three mixed-colour image views are also stored in fragment fields, so both objects
   * reference them until unbind.
   */
  private View viewMixedColorOne;

  private View viewMixedColorTwo;

  private View viewMixedColorThree;

  private View viewDanmuRandomStyleEnable;

  private View viewCollectEnable;

  private View viewFullScreenEnable;

  private View viewBigDanmu;

  /**
   * From here down the views get no fragment field, so this binding's reference is the only way
   * unbind can reach them.
   */
  private View viewDanmuSkin;

  private View viewEnhanceNotificationLayout;

  private View viewDisplayConfig;

  private View viewAppsManager;

  private View viewAnimationStyle;

  private View viewDanmuBgColor;

  private View viewIconBgColor;

  private View viewDanmuTextColor;

  private View viewDanmuSkinStyle;

  private View viewDanmuRepeatCount;

  private View viewIconShowDuration;

  /**
   * Lookups run in order and each throws IllegalStateException when source lacks the id or the
   * view has the wrong class; the quoted text only labels that error. A throw midway leaves the
   * earlier fields set and earlier listeners attached.
   */
  public EnhanceNotificationFragment_ViewBinding(final EnhanceNotificationFragment target,
      View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener, or a
    // listener alone.
    View view;
    // These four are bound as plain View, so any view class in the layout satisfies them.
    target.mLineSettingsLayout = Utils.findRequiredView(source, R.id.layout_notification_line_settings, "field 'mLineSettingsLayout'");
    target.mDanmakuSettingsLayout = Utils.findRequiredView(source, R.id.layout_notification_danmaku_settings, "field 'mDanmakuSettingsLayout'");
    target.mIconSettingsLayout = Utils.findRequiredView(source, R.id.layout_notification_icon_settings, "field 'mIconSettingsLayout'");
    // mDanmuSkinLayout is bound separately from rl_danmu_skin, which gets only a click listener
    // further down.
    target.mDanmuSkinLayout = Utils.findRequiredView(source, R.id.danmu_skin_layout, "field 'mDanmuSkinLayout'");
    target.mRgNotificationStyle = Utils.findRequiredViewAsType(source, R.id.rg_notification_style, "field 'mRgNotificationStyle'", RadioGroup.class);
    // The description names both a field and a method because this view is both stored and
    // listened to; the text matters only in the error message.
    view = Utils.findRequiredView(source, R.id.sw_enhance_notification_enable, "field 'mSwEnhanceNotificationEnable' and method 'onEnhanceNotificationEnableChanged'");
    // castView checks the class here: if this id were inflated as a CheckBox, it would throw
    // naming mSwEnhanceNotificationEnable, even though CheckBox is also a CompoundButton.
    target.mSwEnhanceNotificationEnable = Utils.castView(view, R.id.sw_enhance_notification_enable, "field 'mSwEnhanceNotificationEnable'", Switch.class);
    // Kept for unbind; the CompoundButton cast just below cannot fail, since castView has already
    // confirmed a Switch, which extends CompoundButton.
    viewEnhanceNotificationEnable = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new EnableSwitchListener(this, target));
    target.mTvDisplayConfigSummary = Utils.findRequiredViewAsType(source, R.id.tv_display_config_summary, "field 'mTvDisplayConfigSummary'", TextView.class);
    // LinearGradientView is checked like the platform classes; a different widget under this id
    // makes the lookup throw.
    target.mLgvMixedColorsPreview = Utils.findRequiredViewAsType(source, R.id.lgv_mixed_colors_preview, "field 'mLgvMixedColorsPreview'", LinearGradientView.class);
    // Same find, cast, keep and listen steps as the switch above, but with a click listener on an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_mixed_color_1, "field 'mIvMixedColorOne' and method 'clickMixedColorOne'");
    target.mIvMixedColorOne = Utils.castView(view, R.id.iv_mixed_color_1, "field 'mIvMixedColorOne'", ImageView.class);
    viewMixedColorOne = view;
    view.setOnClickListener(new MixedColorOneAction(this, target));
    view = Utils.findRequiredView(source, R.id.iv_mixed_color_2, "field 'mIvMixedColorTwo' and method 'clickMixedColorTwo'");
    target.mIvMixedColorTwo = Utils.castView(view, R.id.iv_mixed_color_2, "field 'mIvMixedColorTwo'", ImageView.class);
    viewMixedColorTwo = view;
    view.setOnClickListener(new MixedColorTwoAction(this, target));
    view = Utils.findRequiredView(source, R.id.iv_mixed_color_3, "field 'mIvMixedColorThree' and method 'clickMixedColorThree'");
    target.mIvMixedColorThree = Utils.castView(view, R.id.iv_mixed_color_3, "field 'mIvMixedColorThree'", ImageView.class);
    viewMixedColorThree = view;
    view.setOnClickListener(new MixedColorThreeClickListener(this, target));
    // The seek bars, text views, layouts and radio groups bound through findRequiredViewAsType get
    // no listener from this binding.
    target.mSbChangeLineSize = Utils.findRequiredViewAsType(source, R.id.sb_change_line_size, "field 'mSbChangeLineSize'", SeekBar.class);
    target.mTvLineSize = Utils.findRequiredViewAsType(source, R.id.tv_line_size, "field 'mTvLineSize'", TextView.class);
    target.mSbChangeAnimationDuration = Utils.findRequiredViewAsType(source, R.id.sb_change_animation_duration, "field 'mSbChangeAnimationDuration'", SeekBar.class);
    target.mTvAnimationDuration = Utils.findRequiredViewAsType(source, R.id.tv_animation_duration, "field 'mTvAnimationDuration'", TextView.class);
    target.mTvAnimationStyleSummary = Utils.findRequiredViewAsType(source, R.id.tv_animation_style_summary, "field 'mTvAnimationStyleSummary'", TextView.class);
    // The current-colour image views get no listener; the colour layouts further down carry the
    // click listeners instead.
    target.mIvCurrentDanmuBgColor = Utils.findRequiredViewAsType(source, R.id.iv_current_danmu_bg_color, "field 'mIvCurrentDanmuBgColor'", ImageView.class);
    target.mSbChangeDanmuBgOpacity = Utils.findRequiredViewAsType(source, R.id.sb_change_danmu_opacity, "field 'mSbChangeDanmuBgOpacity'", SeekBar.class);
    target.mTvDanmuOpacity = Utils.findRequiredViewAsType(source, R.id.tv_opacity, "field 'mTvDanmuOpacity'", TextView.class);
    target.mTvDanmuSkinStyle = Utils.findRequiredViewAsType(source, R.id.tv_danmu_skin_style, "field 'mTvDanmuSkinStyle'", TextView.class);
    target.mTvDanmuTextColor = Utils.findRequiredViewAsType(source, R.id.tv_danmaku_text_color, "field 'mTvDanmuTextColor'", TextView.class);
    target.mLlDanmuSpeed = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'mLlDanmuSpeed'", LinearLayout.class);
    target.mTvDanmuRepeatCount = Utils.findRequiredViewAsType(source, R.id.tv_danmu_repeat_count, "field 'mTvDanmuRepeatCount'", TextView.class);
    // Switch bound the same way as sw_enhance_notification_enable: one lookup, a cast for the
    // fragment field, a kept reference and a checked-change listener.
    view = Utils.findRequiredView(source, R.id.sw_danmu_random_style_enable, "field 'mSwDanmuRandomStyleEnable' and method 'onDanmuRandomStyleEnableChanged'");
    target.mSwDanmuRandomStyleEnable = Utils.castView(view, R.id.sw_danmu_random_style_enable, "field 'mSwDanmuRandomStyleEnable'", Switch.class);
    viewDanmuRandomStyleEnable = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new DanmuRandomStyleCheckedListener(this, target));
    target.mIvCurrentIconBgColor = Utils.findRequiredViewAsType(source, R.id.iv_current_icon_bg_color, "field 'mIvCurrentIconBgColor'", ImageView.class);
    target.mTvIconShowDuration = Utils.findRequiredViewAsType(source, R.id.tv_icon_show_duration, "field 'mTvIconShowDuration'", TextView.class);
    target.mLlIconSize = Utils.findRequiredViewAsType(source, R.id.ll_icon_size, "field 'mLlIconSize'", LinearLayout.class);
    // The id and the field name need not match: lookup uses R.id.sw_collect_enable only.
    view = Utils.findRequiredView(source, R.id.sw_collect_enable, "field 'mSwCollectNotificationEnable' and method 'onCollectNotificationsEnableChanged'");
    target.mSwCollectNotificationEnable = Utils.castView(view, R.id.sw_collect_enable, "field 'mSwCollectNotificationEnable'", Switch.class);
    viewCollectEnable = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CollectNotificationsCheckedListener(this, target));
    target.mRgIconShapeStyle = Utils.findRequiredViewAsType(source, R.id.rg_icon_shape_style, "field 'mRgIconShapeStyle'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.sw_full_screen_enable, "field 'mSwFullScreenEnable' and method 'onFullScreenEnableChanged'");
    target.mSwFullScreenEnable = Utils.castView(view, R.id.sw_full_screen_enable, "field 'mSwFullScreenEnable'", Switch.class);
    viewFullScreenEnable = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new EnhanceFullScreenCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.sw_big_danmu, "field 'mSwUseBigDanmu' and method 'onDanmuBigStyleEnableChanged'");
    target.mSwUseBigDanmu = Utils.castView(view, R.id.sw_big_danmu, "field 'mSwUseBigDanmu'", Switch.class);
    viewBigDanmu = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new DanmuBigStyleCheckedListener(this, target));
    // The eleven click-only views start here: only method names appear in their descriptions, and
    // no cast is needed because setOnClickListener exists on every View.
    view = Utils.findRequiredView(source, R.id.rl_danmu_skin, "method 'toLabActivity'");
    viewDanmuSkin = view;
    view.setOnClickListener(new LabActivityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_enhance_notification_layout, "method 'enhanceNotification'");
    viewEnhanceNotificationLayout = view;
    view.setOnClickListener(new EnhanceEnableAction(this, target));
    view = Utils.findRequiredView(source, R.id.rl_notification_display_config, "method 'onClickDisplayConfigLayout'");
    viewDisplayConfig = view;
    view.setOnClickListener(new DisplayConfigAction(this, target));
    view = Utils.findRequiredView(source, R.id.rl_apps_manager_layout, "method 'onClickAppsManagerLayout'");
    viewAppsManager = view;
    view.setOnClickListener(new AppsManagerAction(this, target));
    view = Utils.findRequiredView(source, R.id.rl_change_line_animation_style, "method 'clickAnimationStyleLayout'");
    viewAnimationStyle = view;
    view.setOnClickListener(new AnimationStyleAction(this, target));
    view = Utils.findRequiredView(source, R.id.change_danmaku_bg_color_layout, "method 'clickDanmuBgColorLayout'");
    viewDanmuBgColor = view;
    view.setOnClickListener(new DanmuBgColorAction(this, target));
    view = Utils.findRequiredView(source, R.id.change_icon_bg_color_layout, "method 'clickIconBgColorLayout'");
    viewIconBgColor = view;
    view.setOnClickListener(new IconBgColorAction(this, target));
    view = Utils.findRequiredView(source, R.id.change_danmaku_text_color_layout, "method 'changeDanmuTextColor'");
    viewDanmuTextColor = view;
    view.setOnClickListener(new DanmuTextColorAction(this, target));
    view = Utils.findRequiredView(source, R.id.rl_change_danmu_skin_style, "method 'changeDanmuSkinStyle'");
    viewDanmuSkinStyle = view;
    view.setOnClickListener(new DanmuSkinStyleAction(this, target));
    view = Utils.findRequiredView(source, R.id.rl_change_danmu_repeat_count, "method 'changeDanmuRepeatCount'");
    viewDanmuRepeatCount = view;
    view.setOnClickListener(new DanmuRepeatCountAction(this, target));
    view = Utils.findRequiredView(source, R.id.rl_change_icon_show_duration, "method 'changeIconShowDuration'");
    viewIconShowDuration = view;
    // Last lookup; the constructor returns normally only after all 31 fragment fields and 19
    // listeners are in place.
    view.setOnClickListener(new IconShowDurationAction(this, target));
  }

  /**
   * Nulls every fragment field the constructor set, then detaches all nineteen listeners and drops
   * this binding's view references.
   */
  @Override
  public void unbind() {
    EnhanceNotificationFragment target = this.target;
    // Clearing target first makes a second call throw here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment sees null in each of these fields, so its code must not read them
    // after unbind.
    target.mLineSettingsLayout = null;
    target.mDanmakuSettingsLayout = null;
    target.mIconSettingsLayout = null;
    target.mDanmuSkinLayout = null;
    target.mRgNotificationStyle = null;
    target.mSwEnhanceNotificationEnable = null;
    target.mTvDisplayConfigSummary = null;
    target.mLgvMixedColorsPreview = null;
    target.mIvMixedColorOne = null;
    target.mIvMixedColorTwo = null;
    target.mIvMixedColorThree = null;
    target.mSbChangeLineSize = null;
    target.mTvLineSize = null;
    target.mSbChangeAnimationDuration = null;
    target.mTvAnimationDuration = null;
    target.mTvAnimationStyleSummary = null;
    target.mIvCurrentDanmuBgColor = null;
    target.mSbChangeDanmuBgOpacity = null;
    target.mTvDanmuOpacity = null;
    target.mTvDanmuSkinStyle = null;
    target.mTvDanmuTextColor = null;
    target.mLlDanmuSpeed = null;
    target.mTvDanmuRepeatCount = null;
    target.mSwDanmuRandomStyleEnable = null;
    target.mIvCurrentIconBgColor = null;
    target.mTvIconShowDuration = null;
    target.mLlIconSize = null;
    target.mSwCollectNotificationEnable = null;
    target.mRgIconShapeStyle = null;
    target.mSwFullScreenEnable = null;
    target.mSwUseBigDanmu = null;

    ((CompoundButton) viewEnhanceNotificationEnable).setOnCheckedChangeListener(null);
    // Each listener is removed before its reference is dropped, because afterwards nothing here
    // could reach the view; switches are cleared through the same CompoundButton cast used to set
    // them.
    viewEnhanceNotificationEnable = null;
    viewMixedColorOne.setOnClickListener(null);
    viewMixedColorOne = null;
    viewMixedColorTwo.setOnClickListener(null);
    viewMixedColorTwo = null;
    viewMixedColorThree.setOnClickListener(null);
    viewMixedColorThree = null;
    ((CompoundButton) viewDanmuRandomStyleEnable).setOnCheckedChangeListener(null);
    viewDanmuRandomStyleEnable = null;
    ((CompoundButton) viewCollectEnable).setOnCheckedChangeListener(null);
    viewCollectEnable = null;
    ((CompoundButton) viewFullScreenEnable).setOnCheckedChangeListener(null);
    viewFullScreenEnable = null;
    ((CompoundButton) viewBigDanmu).setOnCheckedChangeListener(null);
    viewBigDanmu = null;
    // Click-only views follow the same order: detach the listener, then null the reference.
    viewDanmuSkin.setOnClickListener(null);
    viewDanmuSkin = null;
    viewEnhanceNotificationLayout.setOnClickListener(null);
    viewEnhanceNotificationLayout = null;
    viewDisplayConfig.setOnClickListener(null);
    viewDisplayConfig = null;
    viewAppsManager.setOnClickListener(null);
    viewAppsManager = null;
    viewAnimationStyle.setOnClickListener(null);
    viewAnimationStyle = null;
    viewDanmuBgColor.setOnClickListener(null);
    viewDanmuBgColor = null;
    viewIconBgColor.setOnClickListener(null);
    viewIconBgColor = null;
    viewDanmuTextColor.setOnClickListener(null);
    viewDanmuTextColor = null;
    viewDanmuSkinStyle.setOnClickListener(null);
    viewDanmuSkinStyle = null;
    viewDanmuRepeatCount.setOnClickListener(null);
    viewDanmuRepeatCount = null;
    viewIconShowDuration.setOnClickListener(null);
    // After this the binding holds no views and no target, so it keeps nothing alive through its
    // own fields.
    viewIconShowDuration = null;
  }
}
