/*
 * Ends a border run once its 300 ms fade-out finishes: it clears running, which stops onDraw from
 * drawing, and calls endListener unless the config repeats forever.
 */
package com.galleza.roundcorner.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class BorderFadeOutListener extends AnimatorListenerAdapter {
    final RoundCornerBorderView owner;

    BorderFadeOutListener(RoundCornerBorderView roundCornerBorderView) {
        owner = roundCornerBorderView;
    }

    public final void onAnimationEnd(Animator animator) {
        owner.running = false;
        if (owner.endListener != null && !owner.repeatForever) {
            owner.endListener.onAnimationEnd();
        }
    }
}
