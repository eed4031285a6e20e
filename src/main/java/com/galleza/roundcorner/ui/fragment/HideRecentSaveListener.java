/*
 * On a dialog button press, saves the checked state of mSwHideRecent under the "hide_recent"
 * preference key, read at press time rather than when the listener was made.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

import com.galleza.roundcorner.utils.PreferenceUtils;

final class HideRecentSaveListener implements DialogInterface.OnClickListener {
	final MeInfoFragment fragment;

	HideRecentSaveListener(MeInfoFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PreferenceUtils.putBoolean(fragment.context, "hide_recent", fragment.mSwHideRecent.isChecked());
	}
}
