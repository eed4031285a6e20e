package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.galleza.roundcorner.utils.PreferenceUtils;

final class SkinStyleDialogListener implements DialogInterface.OnClickListener {
  private final EnhanceNotificationFragment fragment;

  SkinStyleDialogListener(EnhanceNotificationFragment enhanceNotificationFragment) {
    this.fragment = enhanceNotificationFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // which must index skinStyleNames, or the text lookup below throws.
    this.fragment.danmuSkinStyle = which;
    PreferenceUtils.putInt(this.fragment.context, "danmu_skin_style", this.fragment.danmuSkinStyle);
    this.fragment.mTvDanmuSkinStyle.setText(this.fragment.skinStyleNames[this.fragment.danmuSkinStyle]);
    // Style 2 hides the skin layout and switches random style off if it was on; other styles show
    // it.
    if (this.fragment.danmuSkinStyle == 2) {
      this.fragment.mDanmuSkinLayout.setVisibility(View.GONE);
      if (this.fragment.randomStyleEnabled) {
        this.fragment.mSwDanmuRandomStyleEnable.setChecked(false);
      }
    } else {
      this.fragment.mDanmuSkinLayout.setVisibility(View.VISIBLE);
    }
  }
}
