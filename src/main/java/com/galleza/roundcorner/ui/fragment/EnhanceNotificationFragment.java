/*
 * Edits the notification-enhancement settings. initData copies each stored preference into a
 * field; updateViews puts those values on the views and only then wires the radio-group and
 * seek-bar listeners, so showing the page saves nothing. Each change handler updates its field,
 * writes the preference and, for most keys, calls notifyPreferenceChanged with the same key. The
 * switch handlers return when the switch already equals its field, so only a real change is saved.
 * Colour and list choices go through AlertDialogs whose listener objects receive this fragment.
 */
package com.galleza.roundcorner.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.base.BaseFragment;
import com.galleza.roundcorner.ui.activity.AppsManageActivity;
import com.galleza.roundcorner.ui.activity.LabActivity;
import com.galleza.roundcorner.ui.widget.LinearGradientView;
import com.galleza.roundcorner.utils.PreferenceUtils;
import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * 通知增强设置页: style 0 edge line, 1 danmaku, 2 floating icon. Every change is saved under its
 * preference key and, where LocalControllerService handles that key, sent to it as the intent
 * action.
 */
public class EnhanceNotificationFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    View mLineSettingsLayout;
    View mDanmakuSettingsLayout;
    View mIconSettingsLayout;
    View mDanmuSkinLayout;
    RadioGroup mRgNotificationStyle;
    RadioGroup mRgIconShapeStyle;
    Switch mSwEnhanceNotificationEnable;
    Switch mSwDanmuRandomStyleEnable;
    Switch mSwCollectNotificationEnable;
    Switch mSwFullScreenEnable;
    Switch mSwUseBigDanmu;
    TextView mTvDisplayConfigSummary;
    TextView mTvLineSize;
    TextView mTvAnimationDuration;
    TextView mTvAnimationStyleSummary;
    TextView mTvDanmuOpacity;
    TextView mTvDanmuSkinStyle;
    TextView mTvDanmuTextColor;
    TextView mTvDanmuRepeatCount;
    TextView mTvIconShowDuration;
    LinearGradientView mLgvMixedColorsPreview;
    ImageView mIvMixedColorOne;
    ImageView mIvMixedColorTwo;
    ImageView mIvMixedColorThree;
    ImageView mIvCurrentDanmuBgColor;
    ImageView mIvCurrentIconBgColor;
    SeekBar mSbChangeLineSize;
    SeekBar mSbChangeAnimationDuration;
    SeekBar mSbChangeDanmuBgOpacity;
    LinearLayout mLlDanmuSpeed;
    LinearLayout mLlIconSize;

    int danmuPrimaryColor;
    int iconBgColor;
    int danmuTextColor;
    int danmuSkinStyle;
    /**
     * Position is the stored "danmu_skin_style" value; position 2 hides the skin row in
     * updateViews.
     */
    String[] skinStyleNames = {"Classic", "Rail skin", "Head only", "Plain"};
    boolean randomStyleEnabled;
    // icon size circle; circle i stands for ICON_SIZES[i] dp, stored as "icon_size"
    View mSelectedCircleView;
    int mSelectedCircleIndex;
    private static final int[] ICON_SIZES = {36, 48, 60};
    // index i repeats the strip i times (ValueAnimator repeat count)
    int mDanmuRepeatCountIndex;
    CharSequence[] mDanmuRepeatCounts = {"Once", "Twice", "3 times", "4 times"};
    // index i is show-duration level i + 1 (NotificationIconView.getDuration)
    int mIconShowDurationIndex;
    CharSequence[] mIconShowDurations = {"2 s", "4 s", "6 s", "8 s"};

    /**
     * Position is the stored "notification_style" value and picks the summary text.
     */
    private final String[] mAnimationStyleNames = {"Breathing gradient", "Two runners", "Single runner", "Dashed colours", "From the bottom"};
    /**
     * Position is the stored "notification_display_config" value.
     */
    private final String[] mDisplayConfigNames = {"Play once", "Repeat until removed"};

    /**
     * These private fields mirror the stored preferences; the handlers compare against them and
     * keep them in step with what they save.
     */
    private boolean mEnhanceEnabled;
    private boolean mCollectEnabled;
    private boolean mFullScreenEnabled;
    private boolean mBigDanmuEnabled;
    private int mNotificationStyle;
    private int mDisplayConfig;
    private int mMixedColorOne;
    private int mMixedColorTwo;
    private int mMixedColorThree;
    /**
     * Pixels, used directly as the seek bar progress.
     */
    private int mLineSize;
    // milliseconds, the seek bar counts whole seconds
    private int mAnimationDuration;
    private int mAnimationStyle;
    // 0 to 100
    private int mDanmuOpacity;
    /**
     * Position of the highlighted child in mLlDanmuSpeed, stored as "danmu_move_speed".
     */
    private int mDanmuSpeed;
    /**
     * Position of the checked button in mRgIconShapeStyle, stored as "icon_shape".
     */
    private int mIconShape;

    @Override
    protected final void initData() {
        // All values are read before updateViews runs; the int values later index the name arrays,
        // so each stored int must lie within its array.
        mEnhanceEnabled = PreferenceUtils.getBoolean(context, "enhance_notification_enable");
        mNotificationStyle = PreferenceUtils.getInt(context, "enhance_notification_style");
        mDisplayConfig = PreferenceUtils.getInt(context, "notification_display_config");
        mMixedColorOne = PreferenceUtils.getInt(context, "mixed_color_one");
        mMixedColorTwo = PreferenceUtils.getInt(context, "mixed_color_two");
        mMixedColorThree = PreferenceUtils.getInt(context, "mixed_color_three");
        mLineSize = PreferenceUtils.getInt(context, "notification_line_size");
        mAnimationDuration = PreferenceUtils.getInt(context, "notification_animation_duration");
        mAnimationStyle = PreferenceUtils.getInt(context, "notification_style");
        danmuPrimaryColor = PreferenceUtils.getInt(context, "danmu_primary_color");
        mDanmuOpacity = PreferenceUtils.getInt(context, "danmu_bg_opacity");
        danmuTextColor = PreferenceUtils.getInt(context, "danmu_text_color");
        mDanmuSpeed = PreferenceUtils.getInt(context, "danmu_move_speed");
        mDanmuRepeatCountIndex = PreferenceUtils.getInt(context, "danmu_repeat_count");
        danmuSkinStyle = PreferenceUtils.getInt(context, "danmu_skin_style");
        randomStyleEnabled = PreferenceUtils.getBoolean(context, "danmu_use_random_style_enable");
        mBigDanmuEnabled = PreferenceUtils.getBoolean(context, "danmu_use_big_style");
        iconBgColor = PreferenceUtils.getInt(context, "icon_bg_color");
        mIconShowDurationIndex = PreferenceUtils.getInt(context, "icon_show_duration");
        // The stored size is in dp and is matched against ICON_SIZES to find its circle: 48 gives
        // index 1. When nothing matches, mSelectedCircleIndex keeps its current value, 0 on a
        // fresh fragment.
        int iconSize = PreferenceUtils.getInt(context, "icon_size");
        for (int i = 0; i < ICON_SIZES.length; i++) {
            if (ICON_SIZES[i] == iconSize) {
                mSelectedCircleIndex = i;
            }
        }
        mCollectEnabled = PreferenceUtils.getBoolean(context, "icon_collect_notification_enable");
        mIconShape = PreferenceUtils.getInt(context, "icon_shape");
        mFullScreenEnabled = PreferenceUtils.getBoolean(context, "full_screen_enable");
    }

    @Override
    protected final void updateViews() {
        // The switch listeners compare with the fields read in initData, so these calls save nothing.
        mSwEnhanceNotificationEnable.setChecked(mEnhanceEnabled);
        mSwDanmuRandomStyleEnable.setChecked(randomStyleEnabled);
        mSwUseBigDanmu.setChecked(mBigDanmuEnabled);
        mSwCollectNotificationEnable.setChecked(mCollectEnabled);
        mSwFullScreenEnable.setChecked(mFullScreenEnabled);

        ((RadioButton) mRgNotificationStyle.getChildAt(mNotificationStyle)).setChecked(true);
        // Called directly because the style group's listener is not wired yet and would not run on
        // the check above.
        showStyleSettings();
        mTvDisplayConfigSummary.setText(mDisplayConfigNames[mDisplayConfig]);
        setViewColor(mIvMixedColorOne, mMixedColorOne);
        setViewColor(mIvMixedColorTwo, mMixedColorTwo);
        setViewColor(mIvMixedColorThree, mMixedColorThree);
        updateMixedColorsPreview();
        mSbChangeLineSize.setProgress(mLineSize);
        mTvLineSize.setText(mLineSize + " px");
        // Stored milliseconds become whole seconds for the bar: 5000 gives progress 5 and "5 s";
        // any remainder below 1000 is dropped.
        mSbChangeAnimationDuration.setProgress(mAnimationDuration / 1000);
        mTvAnimationDuration.setText(mAnimationDuration / 1000 + " s");
        mTvAnimationStyleSummary.setText(mAnimationStyleNames[mAnimationStyle]);

        setViewColor(mIvCurrentDanmuBgColor, danmuPrimaryColor);
        mSbChangeDanmuBgOpacity.setProgress(mDanmuOpacity);
        mTvDanmuOpacity.setText(mDanmuOpacity + "%");
        mTvDanmuTextColor.setTextColor(danmuTextColor);
        mTvDanmuRepeatCount.setText(mDanmuRepeatCounts[mDanmuRepeatCountIndex]);
        mTvDanmuSkinStyle.setText(skinStyleNames[danmuSkinStyle]);
        // Skin style 2 hides the skin settings row; every other style shows it.
        mDanmuSkinLayout.setVisibility(danmuSkinStyle == 2 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < mLlDanmuSpeed.getChildCount(); i++) {
            // A copy of i, since the lambda can capture only an effectively final local; each
            // child's position becomes its speed level.
            final int level = i;
            mLlDanmuSpeed.getChildAt(i).setOnClickListener(v -> onDanmuSpeedSelected(level));
        }
        showDanmuSpeed();

        setViewColor(mIvCurrentIconBgColor, iconBgColor);
        mTvIconShowDuration.setText(mIconShowDurations[mIconShowDurationIndex]);
        for (int i = 0; i < mLlIconSize.getChildCount(); i++) {
            // Every circle is reset to the normal background first, so only the one highlighted
            // below stands out.
            mLlIconSize.getChildAt(i).setBackgroundResource(R.drawable.dark_circle_bg_normal);
            // Each circle's listener gets its own position.
            mLlIconSize.getChildAt(i).setOnClickListener(new CircleBgClickListener(this, i));
        }
        // The highlighted view is kept with its index; updateIconImage reads only the index.
        mSelectedCircleView = mLlIconSize.getChildAt(mSelectedCircleIndex);
        mSelectedCircleView.setBackgroundResource(R.drawable.dark_circle_bg_selected);
        ((RadioButton) mRgIconShapeStyle.getChildAt(mIconShape)).setChecked(true);

        // wired after the initial state, so showing the page sends nothing
        mRgNotificationStyle.setOnCheckedChangeListener((group, checkedId) -> onNotificationStyleChanged());
        // Wired only after the initial checks above, so those checks neither save nor notify.
        mRgIconShapeStyle.setOnCheckedChangeListener((group, checkedId) -> onIconShapeChanged());
        // One listener serves all three bars; onProgressChanged tells them apart by identity.
        mSbChangeLineSize.setOnSeekBarChangeListener(this);
        mSbChangeAnimationDuration.setOnSeekBarChangeListener(this);
        mSbChangeDanmuBgOpacity.setOnSeekBarChangeListener(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_enhance_notification;
    }

    void enhanceNotification() {
        // Only flips the switch; the preference is written by onEnhanceNotificationEnableChanged,
        // which does nothing when the switch already equals mEnhanceEnabled.
        mSwEnhanceNotificationEnable.toggle();
    }

    void onEnhanceNotificationEnableChanged() {
        if (mSwEnhanceNotificationEnable.isChecked() == mEnhanceEnabled) {
            return;
        }
        mEnhanceEnabled = mSwEnhanceNotificationEnable.isChecked();
        PreferenceUtils.putBoolean(context, "enhance_notification_enable", mEnhanceEnabled);
        notifyPreferenceChanged("enhance_notification_enable");
    }

    private void onNotificationStyleChanged() {
        // The checked button's position in the group is the style number, so the layout order of
        // the buttons must be 0 line, 1 danmaku, 2 icon.
        mNotificationStyle = mRgNotificationStyle.indexOfChild(
                mRgNotificationStyle.findViewById(mRgNotificationStyle.getCheckedRadioButtonId()));
        PreferenceUtils.putInt(context, "enhance_notification_style", mNotificationStyle);
        notifyPreferenceChanged("enhance_notification_style");
        showStyleSettings();
    }

    /**
     * Shows only the settings section of the chosen style.
     */
    private void showStyleSettings() {
        mLineSettingsLayout.setVisibility(mNotificationStyle == 0 ? View.VISIBLE : View.GONE);
        mDanmakuSettingsLayout.setVisibility(mNotificationStyle == 1 ? View.VISIBLE : View.GONE);
        mIconSettingsLayout.setVisibility(mNotificationStyle == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Items appear in mDisplayConfigNames order, so an item's position is the config value.
     */
    void onClickDisplayConfigLayout() {
        new AlertDialog.Builder(context)
                .setItems(mDisplayConfigNames, new OptionSelectListener(this))
                .setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
                .show();
    }

    /**
     * Display config picked in the dialog: 0 plays the line once, 1 repeats it until removed.
     */
    void setEnhanceSkin(int which) {
        // which is the picked item's position: 0 or 1.
        mDisplayConfig = which;
        PreferenceUtils.putInt(context, "notification_display_config", mDisplayConfig);
        notifyPreferenceChanged("notification_display_config");
        mTvDisplayConfigSummary.setText(mDisplayConfigNames[mDisplayConfig]);
    }

    void clickMixedColorOne() {
        showColorDialog(mMixedColorOne, mIvMixedColorOne);
    }

    void clickMixedColorTwo() {
        showColorDialog(mMixedColorTwo, mIvMixedColorTwo);
    }

    void clickMixedColorThree() {
        showColorDialog(mMixedColorThree, mIvMixedColorThree);
    }

    /**
     * Applies a colour picked for one of the three mixed-colour swatches.
     */
    void applyMixedColor(ImageView imageView, int color) {
        String key;
        // Views are compared by identity; any view other than swatches one and two is treated as
        // swatch three.
        if (imageView == mIvMixedColorOne) {
            mMixedColorOne = color;
            key = "mixed_color_one";
        } else if (imageView == mIvMixedColorTwo) {
            mMixedColorTwo = color;
            key = "mixed_color_two";
        } else {
            mMixedColorThree = color;
            key = "mixed_color_three";
        }
        PreferenceUtils.putInt(context, key, color);
        notifyPreferenceChanged(key);
        setViewColor(imageView, color);
        updateMixedColorsPreview();
    }

    private void updateMixedColorsPreview() {
        // Colours one, two and three, in that order, make the gradient.
        mLgvMixedColorsPreview.setGradientColors(new int[]{mMixedColorOne, mMixedColorTwo, mMixedColorThree});
    }

    private void showColorDialog(int color, ImageView imageView) {
        // The picker opens on the swatch's current colour; the chosen one reaches applyMixedColor
        // only through the OK button's listener.
        ColorPicker picker = createColorPicker(color);
        showColorDialog(picker, new ColorPickerDialogListener(this, imageView, picker));
    }

    void clickAnimationStyleLayout() {
        new AlertDialog.Builder(context)
                .setItems(mAnimationStyleNames, new StyleDialogClickListener(this))
                .setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
                .show();
    }

    /**
     * which is the position in mAnimationStyleNames and is stored as is.
     */
    void onAnimationStyleSelected(int which) {
        mAnimationStyle = which;
        PreferenceUtils.putInt(context, "notification_style", mAnimationStyle);
        notifyPreferenceChanged("notification_style");
        mTvAnimationStyleSummary.setText(mAnimationStyleNames[mAnimationStyle]);
    }

    void onClickAppsManagerLayout() {
        startActivity(new Intent(context, AppsManageActivity.class));
    }

    void clickDanmuBgColorLayout() {
        // The same BgColorPickListener class serves the icon colour too, told apart by the
        // ImageView it is given.
        ColorPicker picker = createColorPicker(danmuPrimaryColor);
        showColorDialog(picker, new BgColorPickListener(this, mIvCurrentDanmuBgColor, picker));
    }

    void clickIconBgColorLayout() {
        // Same listener class as the danmaku background, here given mIvCurrentIconBgColor.
        ColorPicker picker = createColorPicker(iconBgColor);
        showColorDialog(picker, new BgColorPickListener(this, mIvCurrentIconBgColor, picker));
    }

    void changeDanmuTextColor() {
        ColorPicker picker = createColorPicker(danmuTextColor);
        showColorDialog(picker, new TextColorPickListener(this, picker));
    }

    void changeDanmuSkinStyle() {
        new AlertDialog.Builder(context)
                .setItems(skinStyleNames, new SkinStyleDialogListener(this))
                .setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
                .show();
    }

    void changeDanmuRepeatCount() {
        new AlertDialog.Builder(context)
                .setItems(mDanmuRepeatCounts, new DanmuRepeatCountDialogListener(this))
                .setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
                .show();
    }

    void changeIconShowDuration() {
        new AlertDialog.Builder(context)
                .setItems(mIconShowDurations, new IconShowDurationDialogListener(this))
                .setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
                .show();
    }

    void toLabActivity() {
        startActivity(new Intent(context, LabActivity.class));
    }

    void onDanmuRandomStyleEnableChanged() {
        if (mSwDanmuRandomStyleEnable.isChecked() == randomStyleEnabled) {
            return;
        }
        randomStyleEnabled = mSwDanmuRandomStyleEnable.isChecked();
        // Only writes the preference; no notifyPreferenceChanged call is made for this key.
        PreferenceUtils.putBoolean(context, "danmu_use_random_style_enable", randomStyleEnabled);
    }

    void onDanmuBigStyleEnableChanged() {
        if (mSwUseBigDanmu.isChecked() == mBigDanmuEnabled) {
            return;
        }
        mBigDanmuEnabled = mSwUseBigDanmu.isChecked();
        // Only writes the preference; no notifyPreferenceChanged call is made for this key.
        PreferenceUtils.putBoolean(context, "danmu_use_big_style", mBigDanmuEnabled);
    }

    private void onDanmuSpeedSelected(int level) {
        // level is the tapped child's position, 0 for the first.
        mDanmuSpeed = level;
        PreferenceUtils.putInt(context, "danmu_move_speed", mDanmuSpeed);
        notifyPreferenceChanged("danmu_move_speed");
        showDanmuSpeed();
    }

    private void showDanmuSpeed() {
        for (int i = 0; i < mLlDanmuSpeed.getChildCount(); i++) {
            // Only the child at mDanmuSpeed is highlighted; a value beyond the child count
            // highlights none.
            mLlDanmuSpeed.getChildAt(i).setBackgroundResource(i == mDanmuSpeed
                    ? R.drawable.dark_circle_bg_selected : R.drawable.dark_circle_bg_normal);
        }
    }

    /**
     * Saves the icon size of the circle just selected.
     */
    void updateIconImage() {
        // mSelectedCircleIndex must already point at the new circle; the dp value is stored, so
        // index 2 saves 60.
        PreferenceUtils.putInt(context, "icon_size", ICON_SIZES[mSelectedCircleIndex]);
        notifyPreferenceChanged("icon_size");
    }

    private void onIconShapeChanged() {
        // As with the style group, the button's position in the group is the stored shape value.
        mIconShape = mRgIconShapeStyle.indexOfChild(
                mRgIconShapeStyle.findViewById(mRgIconShapeStyle.getCheckedRadioButtonId()));
        PreferenceUtils.putInt(context, "icon_shape", mIconShape);
        notifyPreferenceChanged("icon_shape");
    }

    void onCollectNotificationsEnableChanged() {
        if (mSwCollectNotificationEnable.isChecked() == mCollectEnabled) {
            return;
        }
        mCollectEnabled = mSwCollectNotificationEnable.isChecked();
        PreferenceUtils.putBoolean(context, "icon_collect_notification_enable", mCollectEnabled);
        notifyPreferenceChanged("icon_collect_notification_enable");
    }

    void onFullScreenEnableChanged() {
        if (mSwFullScreenEnable.isChecked() == mFullScreenEnabled) {
            return;
        }
        mFullScreenEnabled = mSwFullScreenEnable.isChecked();
        PreferenceUtils.putBoolean(context, "full_screen_enable", mFullScreenEnabled);
        notifyPreferenceChanged("full_screen_enable");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Bars are told apart by identity; any bar other than the first two is taken as the
        // opacity bar.
        if (seekBar == mSbChangeLineSize) {
            mLineSize = progress;
            mTvLineSize.setText(mLineSize + " px");
            PreferenceUtils.putInt(context, "notification_line_size", mLineSize);
            notifyPreferenceChanged("notification_line_size");
        } else if (seekBar == mSbChangeAnimationDuration) {
            // Seconds to milliseconds: progress 3 stores 3000. This runs on each step while
            // dragging, and each step saves and notifies.
            mAnimationDuration = progress * 1000;
            mTvAnimationDuration.setText(progress + " s");
            PreferenceUtils.putInt(context, "notification_animation_duration", mAnimationDuration);
            notifyPreferenceChanged("notification_animation_duration");
        } else {
            mDanmuOpacity = progress;
            mTvDanmuOpacity.setText(mDanmuOpacity + "%");
            PreferenceUtils.putInt(context, "danmu_bg_opacity", mDanmuOpacity);
            notifyPreferenceChanged("danmu_bg_opacity");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private ColorPicker createColorPicker(int color) {
        // Current and old-centre colours are both set, so the picker starts on the saved colour
        // and keeps it in the centre for comparison.
        ColorPicker picker = new ColorPicker(context);
        picker.setColor(color);
        picker.setOldCenterColor(color);
        return picker;
    }

    private void showColorDialog(ColorPicker picker, DialogInterface.OnClickListener listener) {
        // OK hands the choice to the given listener; Cancel uses CancelDialogListener.
        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
                .show();
    }
}
