/*
 * Follows a DanmuView's animation: it notifies the view's callback on start and end, and keeps a
 * hardware layer only while the animation runs.
 */
package com.galleza.roundcorner.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ViewAnimationListener extends AnimatorListenerAdapter {
    final DanmuView owner;

    ViewAnimationListener(DanmuView danmuView) {
        owner = danmuView;
    }

    public final void onAnimationEnd(Animator animator) {
        if (owner.callback != null) {
            owner.callback.onViewEnd(owner);
        }
        owner.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    public final void onAnimationStart(Animator animator) {
        if (owner.callback != null) {
            // With a callback set, the view is first taken out of its window if attached, then
            // onViewStart is called.
            if (owner.isAttachedToWindow()) {
                owner.windowManager.removeView(owner);
            }
            owner.callback.onViewStart(owner);
        }
        owner.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
