package com.galleza.roundcorner.ui.widget;

final class IconDismissRunnable implements Runnable {
    final NotificationIconView owner;

    IconDismissRunnable(NotificationIconView iconView) {
        this.owner = iconView;
    }

    /**
     * The package name is always cleared, but the view is removed only while attached, so a
     * repeated dismiss does nothing more.
     */
    public final void run() {
        this.owner.packageName = "";
        if (this.owner.isAttachedToWindow()) {
            this.owner.windowManager.removeView(this.owner);
        }
    }
}
