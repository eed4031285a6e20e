package com.galleza.roundcorner.ui.widget;

/**
 * Runs 100 ms after the finger leaves the icon: the hide countdown starts over with the
 * configured duration.
 */
final class IconResumeRunnable implements Runnable {
    final NotificationIconView owner;

    IconResumeRunnable(NotificationIconView iconView) {
        this.owner = iconView;
    }

    public final void run() {
        owner.cancelled = false;
        AutoHideListener.hideAfterDuration(owner);
    }
}
