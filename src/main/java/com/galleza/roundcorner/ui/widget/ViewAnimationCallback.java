/*
 * Notified with a DanmuView when its animation starts and when it ends.
 */
package com.galleza.roundcorner.ui.widget;

public interface ViewAnimationCallback {
    void onViewEnd(DanmuView danmuView);

    void onViewStart(DanmuView danmuView);
}
