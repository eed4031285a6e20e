/*
 * Forwards each checked-state change of a switch, whether from a tap or from setChecked, to
 * MeInfoFragment.onHideRecentEnableChanged without passing the new value.
 */
package com.galleza.roundcorner.ui.fragment;

import android.widget.CompoundButton;

final class HideRecentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MeInfoFragment_ViewBinding binding;
    final MeInfoFragment fragment;

    HideRecentCheckedListener(MeInfoFragment_ViewBinding binding, MeInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.onHideRecentEnableChanged();
    }
}
