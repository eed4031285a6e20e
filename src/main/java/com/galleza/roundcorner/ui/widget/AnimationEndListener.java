/*
 * Callback that the border view's listeners fire once a non-repeating border run has stopped.
 */
package com.galleza.roundcorner.ui.widget;

public interface AnimationEndListener {
    void onAnimationEnd();
}
