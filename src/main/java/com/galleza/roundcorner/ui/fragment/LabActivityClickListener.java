/*
 * Calls EnhanceNotificationFragment.toLabActivity() on each click the debouncing base class lets
 * through; clicks that arrive before its posted re-enable step are ignored.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class LabActivityClickListener extends DebouncingOnClickListener {
	final EnhanceNotificationFragment_ViewBinding binding;
	final EnhanceNotificationFragment fragment;

	LabActivityClickListener(EnhanceNotificationFragment_ViewBinding binding, EnhanceNotificationFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View v) {
		fragment.toLabActivity();
	}
}
