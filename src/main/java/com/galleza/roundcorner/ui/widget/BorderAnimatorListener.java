/*
 * Watches the border view's main animator and decides how a run finishes. A natural end fades the
 * view out over 300 ms and leaves the rest to BorderFadeOutListener, while a cancel ends the run
 * at once. Each repeat bumps cycleCount for the dashed style, and both end paths reset it to zero.
 */
package com.galleza.roundcorner.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

final class BorderAnimatorListener extends AnimatorListenerAdapter {
    final RoundCornerBorderView owner;

    BorderAnimatorListener(RoundCornerBorderView roundCornerBorderView) {
        owner = roundCornerBorderView;
    }

    /**
     * ValueAnimator.cancel also delivers onAnimationEnd after this call, so running is cleared
     * here first and that later call then starts no fade-out.
     */
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        if (owner.running) {
            owner.running = false;
            if (owner.endListener != null && !owner.repeatForever) {
                owner.endListener.onAnimationEnd();
            }
        }
        owner.cycleCount = 0;
    }

    public final void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        owner.cycleCount++;
    }

    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (owner.running) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(owner, "alpha", 1.0f, 0.0f);
            fadeOut.setDuration(300);
            fadeOut.addListener(new BorderFadeOutListener(owner));
            fadeOut.start();
        }
        owner.cycleCount = 0;
    }

    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
