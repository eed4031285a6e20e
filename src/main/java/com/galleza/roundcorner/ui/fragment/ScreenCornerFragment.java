/*
 * Edits the screen-corner settings. initData copies each stored preference into a field,
 * updateViews shows them and then wires the seek bars, and every handler updates its field, writes
 * the preference and calls notifyPreferenceChanged with the same key. The switch handlers return
 * when the switch already matches its field. The four corner toggles flip their field before
 * saving and fading the corner image. "full_screen_enable" is also written by
 * EnhanceNotificationFragment.
 */
package com.galleza.roundcorner.ui.fragment;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.base.BaseFragment;
import com.galleza.roundcorner.utils.PreferenceUtils;
import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * 屏幕圆角设置页. Every change is saved under its preference key and then sent to
 * LocalControllerService as an intent whose action is that key.
 */
public class ScreenCornerFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    RelativeLayout mRlCornerEnable;
    RelativeLayout mRlNotifyEnable;
    Switch mSwCornerEnable;
    Switch mSwNotifyEnable;
    Switch mSwFullScreenEnable;
    SeekBar mSbChangeCornerSize;
    SeekBar mSbChangeOpacity;
    TextView mTvCornerSize;
    TextView mTvOpacity;
    ImageView mIvCurrentColor;
    ImageView mIvCornerLeftTop;
    ImageView mIvCornerLeftBottom;
    ImageView mIvCornerRightTop;
    ImageView mIvCornerRightBottom;

    int mCornerColor;
    /**
     * Pixels, used directly as the seek bar progress.
     */
    private int mCornerSize;
    // paint alpha, 0 to 255
    private int mCornerOpacity;
    private boolean mCornerEnabled;
    private boolean mNotifyEnabled;
    private boolean mFullScreenEnabled;
    private boolean mLeftTopEnabled;
    private boolean mLeftBottomEnabled;
    private boolean mRightTopEnabled;
    private boolean mRightBottomEnabled;

    @Override
    protected final void initData() {
        mCornerEnabled = PreferenceUtils.getBoolean(context, "corner_enable");
        mNotifyEnabled = PreferenceUtils.getBoolean(context, "notification_enable");
        // Same key that EnhanceNotificationFragment reads and writes.
        mFullScreenEnabled = PreferenceUtils.getBoolean(context, "full_screen_enable");
        mCornerSize = PreferenceUtils.getInt(context, "corner_size");
        mCornerOpacity = PreferenceUtils.getInt(context, "corner_opacity");
        mCornerColor = PreferenceUtils.getInt(context, "corner_color");
        mLeftTopEnabled = PreferenceUtils.getBoolean(context, "corner_left_top_enable");
        mLeftBottomEnabled = PreferenceUtils.getBoolean(context, "corner_left_bottom_enable");
        mRightTopEnabled = PreferenceUtils.getBoolean(context, "corner_right_top_enable");
        mRightBottomEnabled = PreferenceUtils.getBoolean(context, "corner_right_bottom_enable");
    }

    @Override
    protected final void updateViews() {
        // The switch listeners compare with the fields above, so these calls save nothing.
        mSwCornerEnable.setChecked(mCornerEnabled);
        mSwNotifyEnable.setChecked(mNotifyEnabled);
        mSwFullScreenEnable.setChecked(mFullScreenEnabled);
        mSbChangeCornerSize.setProgress(mCornerSize);
        mSbChangeOpacity.setProgress(mCornerOpacity);
        mTvCornerSize.setText(mCornerSize + " px");
        // Alpha to percent with integer division: 255 gives 100% and 128 gives 50% (12800 / 255 is
        // 50.19).
        mTvOpacity.setText(mCornerOpacity * 100 / 255 + "%");
        // wired after the initial progress, so showing the page sends nothing
        mSbChangeCornerSize.setOnSeekBarChangeListener(this);
        mSbChangeOpacity.setOnSeekBarChangeListener(this);
        setViewColor(mIvCurrentColor, mCornerColor);
        showCornerState(mIvCornerLeftTop, mLeftTopEnabled);
        showCornerState(mIvCornerLeftBottom, mLeftBottomEnabled);
        showCornerState(mIvCornerRightTop, mRightTopEnabled);
        showCornerState(mIvCornerRightBottom, mRightBottomEnabled);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_screen_corner;
    }

    void onClickCornerLayout() {
        // Only flips the switch; onCornerEnableChanged saves it and returns early when nothing
        // changed.
        mSwCornerEnable.toggle();
    }

    void onCornerEnableChanged() {
        if (mSwCornerEnable.isChecked() == mCornerEnabled) {
            return;
        }
        mCornerEnabled = mSwCornerEnable.isChecked();
        PreferenceUtils.putBoolean(context, "corner_enable", mCornerEnabled);
        notifyPreferenceChanged("corner_enable");
    }

    void onClickNotifyLayout() {
        mSwNotifyEnable.toggle();
    }

    void onNotifyEnableChanged() {
        if (mSwNotifyEnable.isChecked() == mNotifyEnabled) {
            return;
        }
        mNotifyEnabled = mSwNotifyEnable.isChecked();
        PreferenceUtils.putBoolean(context, "notification_enable", mNotifyEnabled);
        notifyPreferenceChanged("notification_enable");
    }

    void onFullScreenEnableChanged() {
        if (mSwFullScreenEnable.isChecked() == mFullScreenEnabled) {
            return;
        }
        mFullScreenEnabled = mSwFullScreenEnable.isChecked();
        PreferenceUtils.putBoolean(context, "full_screen_enable", mFullScreenEnabled);
        notifyPreferenceChanged("full_screen_enable");
    }

    void showOrHideLeftTopCorner() {
        // The field is flipped first, so saveCornerState receives the new value.
        mLeftTopEnabled = !mLeftTopEnabled;
        saveCornerState("corner_left_top_enable", mIvCornerLeftTop, mLeftTopEnabled);
    }

    void showOrHideLeftBottomCorner() {
        mLeftBottomEnabled = !mLeftBottomEnabled;
        saveCornerState("corner_left_bottom_enable", mIvCornerLeftBottom, mLeftBottomEnabled);
    }

    void showOrHideRightTopCorner() {
        mRightTopEnabled = !mRightTopEnabled;
        saveCornerState("corner_right_top_enable", mIvCornerRightTop, mRightTopEnabled);
    }

    void showOrHideRightBottomCorner() {
        mRightBottomEnabled = !mRightBottomEnabled;
        saveCornerState("corner_right_bottom_enable", mIvCornerRightBottom, mRightBottomEnabled);
    }

    void chooseColor() {
        // Both colours start at the saved one, so the picker keeps the previous colour in its
        // centre.
        ColorPicker picker = new ColorPicker(context);
        picker.setColor(mCornerColor);
        picker.setOldCenterColor(mCornerColor);
        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new ColorPickerConfirmListener(this, picker))
                .setNegativeButton(android.R.string.cancel, new ScreenCornerNoOpListener(this))
                .show();
    }

    /**
     * Applies mCornerColor, which the colour dialog has just set.
     */
    void applyCornerColor() {
        // Runs after mCornerColor has been set from the picker, so the saved value and the swatch
        // match.
        PreferenceUtils.putInt(context, "corner_color", mCornerColor);
        notifyPreferenceChanged("corner_color");
        setViewColor(mIvCurrentColor, mCornerColor);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Bars are told apart by identity; any other bar is the opacity bar. This runs on each
        // step while dragging, and each step saves and notifies.
        if (seekBar == mSbChangeCornerSize) {
            mCornerSize = progress;
            mTvCornerSize.setText(mCornerSize + " px");
            PreferenceUtils.putInt(context, "corner_size", mCornerSize);
            notifyPreferenceChanged("corner_size");
        } else {
            mCornerOpacity = progress;
            // Same integer percent as in updateViews: progress 64 shows 25%.
            mTvOpacity.setText(mCornerOpacity * 100 / 255 + "%");
            PreferenceUtils.putInt(context, "corner_opacity", mCornerOpacity);
            notifyPreferenceChanged("corner_opacity");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Saves and notifies first, then updates the image.
     */
    private void saveCornerState(String key, ImageView cornerImage, boolean enabled) {
        PreferenceUtils.putBoolean(context, key, enabled);
        notifyPreferenceChanged(key);
        showCornerState(cornerImage, enabled);
    }

    /**
     * A corner that is off is shown faded.
     */
    private void showCornerState(ImageView cornerImage, boolean enabled) {
        // Alpha 1 for a corner that is on, 0.3 for one that is off.
        cornerImage.setAlpha(enabled ? 1f : 0.3f);
    }
}
