/*
 * Dialog button handler that unchecks mSwHideRecent; setChecked fires that switch's change
 * listener if the switch was checked.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

final class HideRecentResetListener implements DialogInterface.OnClickListener {
	final MeInfoFragment fragment;

	HideRecentResetListener(MeInfoFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.mSwHideRecent.setChecked(false);
	}
}
