package com.galleza.roundcorner.ui.widget;

/**
 * Moves the attached icon to the nearer side edge of the screen and keeps that position.
 */
final class IconSnapRunnable implements Runnable {
    final NotificationIconView owner;

    IconSnapRunnable(NotificationIconView iconView) {
        this.owner = iconView;
    }

    public final void run() {
        if (!owner.isAttachedToWindow()) {
            return;
        }
        // The icon's centre decides the side, e.g. x 400 with size 150 on a 1080 wide screen
        // snaps to 0.
        boolean left = owner.layoutParams.x + owner.size / 2 < owner.screenWidth / 2;
        owner.layoutParams.x = left ? 0 : owner.screenWidth - owner.size;
        owner.positionX = owner.layoutParams.x;
        owner.windowManager.updateViewLayout(owner, owner.layoutParams);
        owner.savePosition();
    }
}
