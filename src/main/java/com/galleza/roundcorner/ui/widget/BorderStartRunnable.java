/*
 * Posted by showAfterDelay to begin a border run: it marks the run as running, sets the starting
 * paint alpha, and fades the whole view in over 300 ms before the main animation starts.
 */
package com.galleza.roundcorner.ui.widget;

import android.animation.ObjectAnimator;

final class BorderStartRunnable implements Runnable {
    final RoundCornerBorderView owner;

    BorderStartRunnable(RoundCornerBorderView roundCornerBorderView) {
        owner = roundCornerBorderView;
    }

    public final void run() {
        owner.running = true;
        // Alpha-driven styles (0 and 3) start invisible and let the frame updater raise alpha; the
        // other styles draw at full opacity.
        if (owner.alphaEnabled) {
            owner.plainPaint.setAlpha(0);
            owner.gradientPaint.setAlpha(0);
        } else {
            owner.plainPaint.setAlpha(255);
            owner.gradientPaint.setAlpha(255);
        }
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(owner, "alpha", 0.0f, 1.0f);
        fadeIn.setDuration(300);
        fadeIn.addListener(new BorderRepeatListener(owner));
        fadeIn.start();
    }
}
