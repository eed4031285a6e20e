/*
 * Forwards a switch's checked-state changes to
 * EnhanceNotificationFragment.onFullScreenEnableChanged; ScreenCornerFullScreenCheckedListener
 * does the same for ScreenCornerFragment's method of that name.
 */
package com.galleza.roundcorner.ui.fragment;

import android.widget.CompoundButton;

final class EnhanceFullScreenCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final EnhanceNotificationFragment_ViewBinding binding;
	final EnhanceNotificationFragment fragment;

	EnhanceFullScreenCheckedListener(EnhanceNotificationFragment_ViewBinding binding, EnhanceNotificationFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		fragment.onFullScreenEnableChanged();
	}
}
