package com.galleza.roundcorner.model.notification;

/**
 * Style of one danmaku strip, read by DanmuView.applyStyle.
 */
public class AnimationParams {
    public int bgColor;
    public int textColor;
    // Extra passes after the first one, handed to ValueAnimator.setRepeatCount
    public int repeatCount;
    // 0 (slowest) to 4 (fastest)
    public int speedLevel;
    // Background opacity, 0 to 100
    public int alphaPercent;
}
