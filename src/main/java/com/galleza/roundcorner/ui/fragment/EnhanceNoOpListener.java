/*
 * Dialog button listener for EnhanceNotificationFragment whose onClick does nothing, so a press
 * has no effect beyond the dialog's own handling.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

final class EnhanceNoOpListener implements DialogInterface.OnClickListener {
	final EnhanceNotificationFragment fragment;

	EnhanceNoOpListener(EnhanceNotificationFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
