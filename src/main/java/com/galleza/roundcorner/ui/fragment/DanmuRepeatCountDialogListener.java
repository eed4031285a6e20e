/*
 * Stores the picked list row as the danmu repeat-count index, saves it under "danmu_repeat_count",
 * passes that key to notifyPreferenceChanged and relabels the text view.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

import com.galleza.roundcorner.utils.PreferenceUtils;

final class DanmuRepeatCountDialogListener implements DialogInterface.OnClickListener {
	final EnhanceNotificationFragment fragment;

	DanmuRepeatCountDialogListener(EnhanceNotificationFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.mDanmuRepeatCountIndex = which;
		PreferenceUtils.putInt(fragment.context, "danmu_repeat_count", fragment.mDanmuRepeatCountIndex);
		fragment.notifyPreferenceChanged("danmu_repeat_count");
		// The value of which must be a valid index into mDanmuRepeatCounts; for example, row 2 is
		// saved as 2 and shows mDanmuRepeatCounts[2].
		fragment.mTvDanmuRepeatCount.setText(fragment.mDanmuRepeatCounts[fragment.mDanmuRepeatCountIndex]);
	}
}
