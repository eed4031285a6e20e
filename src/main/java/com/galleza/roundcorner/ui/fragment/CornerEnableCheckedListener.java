/*
 * Forwards each checked-state change of the corner switch bound in
 * ScreenCornerFragment_ViewBinding to onCornerEnableChanged without passing the new state.
 */
package com.galleza.roundcorner.ui.fragment;

import android.widget.CompoundButton;

final class CornerEnableCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ScreenCornerFragment_ViewBinding binding;
    final ScreenCornerFragment fragment;

    CornerEnableCheckedListener(ScreenCornerFragment_ViewBinding binding, ScreenCornerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This also runs for setChecked calls that change the state, not only for user taps.
        fragment.onCornerEnableChanged();
    }
}
