/*
 * Runs on every frame of the border animator: it stores the fraction, drives both paints' alpha
 * from it for styles with alpha enabled, and asks the view to redraw.
 */
package com.galleza.roundcorner.ui.widget;

import android.animation.ValueAnimator;

final class BorderAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    final RoundCornerBorderView owner;

    BorderAnimatorUpdater(RoundCornerBorderView roundCornerBorderView) {
        owner = roundCornerBorderView;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        owner.fraction = (float) animation.getAnimatedValue();
        if (owner.alphaEnabled) {
            // Fraction 0.5 gives alpha 127.
            owner.gradientPaint.setAlpha((int) (owner.fraction * 255.0f));
            owner.plainPaint.setAlpha((int) (owner.fraction * 255.0f));
        }
        owner.invalidate();
    }
}
