/*
 * Calls EnhanceNotificationFragment.clickMixedColorThree() when the view it is attached to is
 * clicked; the debouncing base class drops clicks until its posted re-enable step runs.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

final class MixedColorThreeClickListener extends DebouncingOnClickListener {
    final EnhanceNotificationFragment_ViewBinding binding;
    final EnhanceNotificationFragment fragment;

    MixedColorThreeClickListener(EnhanceNotificationFragment_ViewBinding binding, EnhanceNotificationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.clickMixedColorThree();
    }
}
