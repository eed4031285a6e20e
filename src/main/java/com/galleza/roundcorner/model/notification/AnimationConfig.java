package com.galleza.roundcorner.model.notification;

/**
 * Edge-line settings handed to RoundCornerBorderView.applyConfig.
 */
public class AnimationConfig {
    /** Plain stroke colour. */
    public int color;
    /** Stroke width in px. */
    public float borderWidth;
    /** Gradient colours; style 3 cycles through the first three. */
    public int[] colors;
    /** Whole animation in ms; each pass lasts a quarter of it. */
    public int duration;
    /** Animation style 0-4. */
    public int animStyle;
    /** Repeat until removed instead of five passes. */
    public boolean repeat;
}
