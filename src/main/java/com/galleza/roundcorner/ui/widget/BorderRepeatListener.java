/*
 * Attached to the 300 ms fade-in started by BorderStartRunnable. It marks the run active when the
 * fade begins and, when the fade ends, starts the main border animator unless that animator is
 * already running.
 */
package com.galleza.roundcorner.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class BorderRepeatListener extends AnimatorListenerAdapter {
    final RoundCornerBorderView owner;

    BorderRepeatListener(RoundCornerBorderView roundCornerBorderView) {
        owner = roundCornerBorderView;
    }

    public final void onAnimationEnd(Animator animator) {
        if (owner.animator != null && !owner.animator.isRunning()) {
            owner.animator.start();
        }
    }

    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        owner.running = true;
    }
}
