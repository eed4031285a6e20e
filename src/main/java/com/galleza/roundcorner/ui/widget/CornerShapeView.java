/*
 * Draws one filled rounded-corner mask in a square view whose side is cornerSize pixels.
 * cornerType picks the corner, onSizeChanged turns it into a Path, and onDraw fills that path with
 * a paint whose color and alpha the setters change. The filled area lies between the chosen outer
 * corner and a quarter-ellipse centred on the opposite corner, so a view placed over a screen
 * corner rounds that corner off.
 */
package com.galleza.roundcorner.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;

import com.galleza.roundcorner.R;

public final class CornerShapeView extends View {

    private Context context;
    private Paint paint;
    /**
     * A Gravity pair such as BOTTOM | RIGHT, read only in onSizeChanged, so set it before layout;
     * any other value leaves the path empty.
     */
    public int cornerType;
    private int cornerSize;
    private int opacity;
    private Path path;

    public CornerShapeView(Context context) {
        super(context, null, 0);
        this.context = context;
        cornerType = 0;
        cornerSize = 0;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        cornerSize = this.context.getResources().getDimensionPixelSize(R.dimen.corner_size);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path = new Path();
        switch (cornerType) {
            // With a 30 px view the path starts at (30,30), goes to (0,30), arcs around centre
            // (0,0) to (30,0), then returns to (30,30), filling the bottom-right corner.
            case Gravity.BOTTOM | Gravity.RIGHT:
                path.moveTo(w, h);
                path.lineTo(0, h);
                path.arcTo(new RectF(-w, -h, w, h), 90, -90, true);
                path.lineTo(w, 0);
                path.lineTo(w, h);
                path.close();
                break;
            case (Gravity.BOTTOM | Gravity.LEFT):
                path.moveTo(0, h);
                path.lineTo(w, h);
                path.arcTo(new RectF(0, -h, 2 * w, h), 90, 90, true);
                path.lineTo(0, 0);
                path.lineTo(0, h);
                path.close();
                break;
            case (Gravity.TOP | Gravity.LEFT):
                path.moveTo(0, 0);
                path.lineTo(0, h);
                path.arcTo(new RectF(0, 0, 2 * w, 2 * h), 180, 90, true);
                path.lineTo(w, 0);
                path.lineTo(0, 0);
                path.close();
                break;
            case (Gravity.TOP | Gravity.RIGHT):
                path.moveTo(w, 0);
                path.lineTo(0, 0);
                path.arcTo(new RectF(-w, 0, w, 2 * h), 270, 90, true);
                path.lineTo(w, h);
                path.lineTo(w, 0);
                path.close();
                break;
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored, so the view is always cornerSize square.
        setMeasuredDimension(cornerSize, cornerSize);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }


    /**
     * Paint.setColor also sets alpha from the color, so call setOpacity afterwards to keep a
     * chosen opacity.
     */
    public final void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public final void setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
        requestLayout();
        invalidate();
    }

    public final void setOpacity(int opacity) {
        this.opacity = opacity;
        paint.setAlpha(opacity);
        invalidate();
    }
}
