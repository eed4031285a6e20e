package com.galleza.roundcorner.model.notification;

/**
 * Floating icon settings read by NotificationHandler.
 */
public class ShapeParams {
    public int bgColor;
    /** Show duration level 1-4, see NotificationIconView.getDuration. */
    public int duration;
    /** 0 circle, 1 rounded square, 2 none. */
    public int shape;
    public boolean expanded;
    /** Icon size in px. */
    public int size;
    public int anchorX;
    public int anchorY;

    @Override
    public String toString() {
        return "ShapeParams{bgColor=" + bgColor + ", duration=" + duration + ", shape=" + shape
                + ", expanded=" + expanded + ", size=" + size + ", anchorX=" + anchorX
                + ", anchorY=" + anchorY + "}";
    }
}
