package com.galleza.roundcorner.ui.widget;

/**
 * Told by NotificationIconView when it is tapped (onShow), re-measured (onHide) and moved
 * (onPositionChanged, with the new window position).
 */
public interface SlideCallback {
    void onShow();

    void onHide();

    void onPositionChanged(float x, float y);
}
