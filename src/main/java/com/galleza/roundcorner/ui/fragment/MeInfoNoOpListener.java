/*
 * Dialog button listener for MeInfoFragment with an empty onClick, so a press triggers nothing in
 * the fragment.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

final class MeInfoNoOpListener implements DialogInterface.OnClickListener {
	final MeInfoFragment fragment;

	MeInfoNoOpListener(MeInfoFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
