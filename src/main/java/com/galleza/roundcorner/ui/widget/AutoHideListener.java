package com.galleza.roundcorner.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the icon has slid in, its dismiss is posted after the configured duration. A later
 * notification cancels that dismiss before it slides the icon in again.
 */
public final class AutoHideListener extends AnimatorListenerAdapter {
    final NotificationIconView owner;

    public AutoHideListener(NotificationIconView iconView) {
        this.owner = iconView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.mHandler.removeCallbacks(owner.dismissRunnable);
        owner.mHandler.postDelayed(owner.dismissRunnable, owner.duration);
    }
}
