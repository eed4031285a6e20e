package com.galleza.roundcorner.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * Once the icon has slid in, it fades out after the configured duration and is then dismissed.
 * The fade waits in the icon's animators, so a finger on the icon cancels it; IconResumeRunnable
 * starts it over once the finger is up. A later notification starts a new countdown.
 */
public final class AutoHideListener extends AnimatorListenerAdapter {
    static final int FADE_DURATION = 200;

    final NotificationIconView owner;

    public AutoHideListener(NotificationIconView iconView) {
        this.owner = iconView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        cancelHide(owner);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!owner.cancelled) {
            hideAfterDuration(owner);
        }
    }

    static void cancelHide(NotificationIconView owner) {
        for (ObjectAnimator animator : owner.animators) {
            animator.cancel();
        }
        owner.animators.clear();
    }

    static void hideAfterDuration(final NotificationIconView owner) {
        cancelHide(owner);
        ObjectAnimator fade = ObjectAnimator.ofFloat(owner, "alpha", 1f, 0f);
        fade.setStartDelay(owner.duration);
        fade.setDuration(FADE_DURATION);
        fade.addListener(new AnimatorListenerAdapter() {
            boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    owner.dismissRunnable.run();
                }
            }
        });
        owner.animators.add(fade);
        fade.start();
    }
}
