/*
 * When the dialog is cancelled rather than answered with a button, this unchecks mSwHideRecent,
 * the same effect HideRecentResetListener has on a button press.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

final class MeInfoCancelListener implements DialogInterface.OnCancelListener {
	final MeInfoFragment fragment;

	MeInfoCancelListener(MeInfoFragment f) {
		fragment = f;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		fragment.mSwHideRecent.setChecked(false);
	}
}
