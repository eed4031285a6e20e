/*
 * Calls EnhanceNotificationFragment.onCollectNotificationsEnableChanged whenever the switch it is
 * attached to changes state, whether by a tap or by a setChecked call.
 */
package com.galleza.roundcorner.ui.fragment;

import android.widget.CompoundButton;

final class CollectNotificationsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final EnhanceNotificationFragment_ViewBinding binding;
    final EnhanceNotificationFragment fragment;

    CollectNotificationsCheckedListener(EnhanceNotificationFragment_ViewBinding binding, EnhanceNotificationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The button and isChecked are not passed on, because the called method takes no
        // arguments.
        fragment.onCollectNotificationsEnableChanged();
    }
}
