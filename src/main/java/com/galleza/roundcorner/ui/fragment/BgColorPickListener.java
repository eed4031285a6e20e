/*
 * Confirm handler for a color-picker dialog that reads the picker's current color, stores it in
 * the fragment and in preferences, reports the changed key to the fragment, and tints the swatch.
 * The image view it was built with picks the target: the fragment's danmu background swatch,
 * compared by identity, writes danmu_primary_color, and any other view writes icon_bg_color.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.galleza.roundcorner.utils.PreferenceUtils;

final class BgColorPickListener implements DialogInterface.OnClickListener {
  private final EnhanceNotificationFragment fragment;
  /**
   * Swatch the dialog was opened for; it is both the selector for which setting changes and the
   * view that gets recolored.
   */
  private final ImageView imageView;
  private final ColorPicker colorPicker;

  BgColorPickListener(EnhanceNotificationFragment enhanceNotificationFragment, ImageView imageView, ColorPicker colorPicker) {
    this.fragment = enhanceNotificationFragment;
    this.imageView = imageView;
    this.colorPicker = colorPicker;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Shared by the danmu background and the icon background color pickers
    if (this.imageView == this.fragment.mIvCurrentDanmuBgColor) {
      this.fragment.danmuPrimaryColor = this.colorPicker.getColor();
      // The field is updated first, so the saved value, the change notice and the tint all use the
      // same color.
      PreferenceUtils.putInt(this.fragment.context, "danmu_primary_color", this.fragment.danmuPrimaryColor);
      this.fragment.notifyPreferenceChanged("danmu_primary_color");
      this.fragment.setViewColor(this.imageView, this.fragment.danmuPrimaryColor);
    } else {
      this.fragment.iconBgColor = this.colorPicker.getColor();
      PreferenceUtils.putInt(this.fragment.context, "icon_bg_color", this.fragment.iconBgColor);
      this.fragment.notifyPreferenceChanged("icon_bg_color");
      this.fragment.setViewColor(this.imageView, this.fragment.iconBgColor);
    }
  }
}
