/*
 * Stores the picked list row as the icon show-duration index, saves it under "icon_show_duration",
 * passes that key to notifyPreferenceChanged and relabels the text view.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

import com.galleza.roundcorner.utils.PreferenceUtils;

final class IconShowDurationDialogListener implements DialogInterface.OnClickListener {
	final EnhanceNotificationFragment fragment;

	IconShowDurationDialogListener(EnhanceNotificationFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.mIconShowDurationIndex = which;
		PreferenceUtils.putInt(fragment.context, "icon_show_duration", fragment.mIconShowDurationIndex);
		fragment.notifyPreferenceChanged("icon_show_duration");
		// The value of which must be a valid index into mIconShowDurations; for example, row 1
		// shows mIconShowDurations[1].
		fragment.mTvIconShowDuration.setText(fragment.mIconShowDurations[fragment.mIconShowDurationIndex]);
	}
}
