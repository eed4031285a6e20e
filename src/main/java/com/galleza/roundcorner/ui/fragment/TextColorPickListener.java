/*
 * Confirm handler for the danmu text color dialog. It copies the picker's color into the fragment
 * field, saves it under danmu_text_color, reports that key to the fragment, and applies the color
 * to the text view.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.galleza.roundcorner.utils.PreferenceUtils;

final class TextColorPickListener implements DialogInterface.OnClickListener {
  private final EnhanceNotificationFragment fragment;
  /**
   * The color is read when the button is pressed, so the saved value is the color selected at that
   * moment.
   */
  private final ColorPicker colorPicker;

  TextColorPickListener(EnhanceNotificationFragment enhanceNotificationFragment, ColorPicker colorPicker) {
    this.fragment = enhanceNotificationFragment;
    this.colorPicker = colorPicker;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.fragment.danmuTextColor = this.colorPicker.getColor();
    PreferenceUtils.putInt(this.fragment.context, "danmu_text_color", this.fragment.danmuTextColor);
    this.fragment.notifyPreferenceChanged("danmu_text_color");
    this.fragment.mTvDanmuTextColor.setTextColor(this.fragment.danmuTextColor);
  }
}
