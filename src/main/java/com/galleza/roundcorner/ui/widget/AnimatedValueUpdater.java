/*
 * Feeds each frame of a ValueAnimator into a DanmuView: the animated float becomes the view's
 * progress, then updateTranslation applies it.
 */
package com.galleza.roundcorner.ui.widget;

import android.animation.ValueAnimator;

final class AnimatedValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    final DanmuView owner;

    AnimatedValueUpdater(DanmuView danmuView) {
        this.owner = danmuView;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        owner.progress = (float) valueAnimator.getAnimatedValue();
        owner.updateTranslation();
    }
}
