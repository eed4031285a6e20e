/*
 * Paints five translucent wave shapes hanging from the top edge of the view and makes them sway.
 * onSizeChanged places each wave's start, end and control point from the view size. onDraw fills a
 * quadratic curve through those points, and swingForward and swingBack shift the control points by
 * 2 px to change the curve depth. A DynamicBgTicker posted on the handler drives the motion, and
 * setRunning starts or stops it as the view is attached, detached, shown or hidden.
 */
package com.galleza.roundcorner.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.galleza.roundcorner.R;

public class DynamicBgView extends View {

    /**
     * Overwritten in the constructor before any drawing, so this initial value is never painted.
     */
    private int themeColor = 0x7F0194;
    private Context context;
    private Paint paint;

    private PointF wave0Start;
    private PointF wave0End;
    PointF wave0Control;

    private PointF wave1Start;
    private PointF wave1End;
    PointF wave1Control;

    private PointF wave3Start;
    private PointF wave3End;
    PointF wave3Control;

    private PointF wave2Start;
    private PointF wave2End;
    PointF wave2Control;

    private PointF wave4Start;
    private PointF wave4End;
    PointF wave4Control;

    int forwardSteps = 0;
    int backSteps = 0;
    Handler handler = new Handler();
    private boolean running = false;
    Runnable waveRunnable = new DynamicBgTicker(this);

    // Moves the control points one step to animate the waves
    void swingForward() {
        // Waves 0, 3 and 4 deepen while 1 and 2 rise, so neighbouring layers move against each
        // other; one swingBack undoes one swingForward exactly.
        wave0Control.y += 2.0F;
        wave1Control.y -= 2.0F;
        wave3Control.y += 2.0F;
        wave2Control.y -= 2.0F;
        wave4Control.y += 2.0F;
        // postInvalidate can be called off the UI thread and schedules onDraw.
        postInvalidate();
    }

    // Moves the control points one step back
    void swingBack() {
        wave0Control.y -= 2.0F;
        wave1Control.y += 2.0F;
        wave3Control.y -= 2.0F;
        wave2Control.y += 2.0F;
        wave4Control.y -= 2.0F;
        postInvalidate();
    }

    public DynamicBgView(final Context context) {
        this(context, null);
    }

    public DynamicBgView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicBgView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DynamicBgView, defStyleAttr, 0);
        // If waveColor is absent, the app's colorPrimary is used.
        themeColor = typedArray.getColor(R.styleable.DynamicBgView_waveColor,
                context.getResources().getColor(R.color.colorPrimary));
        typedArray.recycle();

        paint = new Paint();
        paint.setStrokeWidth(20);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setColor(themeColor);

        wave0Start = new PointF(0, 0);
        wave0End = new PointF(0, 0);
        wave0Control = new PointF(0, 0);

        wave1Start = new PointF(0, 0);
        wave1End = new PointF(0, 0);
        wave1Control = new PointF(0, 0);

        wave3Start = new PointF(0, 0);
        wave3End = new PointF(0, 0);
        wave3Control = new PointF(0, 0);

        wave2Start = new PointF(0, 0);
        wave2End = new PointF(0, 0);
        wave2Control = new PointF(0, 0);

        wave4Start = new PointF(0, 0);
        wave4End = new PointF(0, 0);
        wave4Control = new PointF(0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The endpoints reach past the view (wave0 ends at 4 × w, wave2 starts at −w), so only
        // part of each curve shows; these assignments also reset any swing offset built up so far.
        super.onSizeChanged(w, h, oldw, oldh);
        wave0Start.x = w * 0.25f;
        wave0Start.y = 0;
        wave0End.x = w * 4;
        wave0End.y = 0;
        wave0Control.x = w * 0.5f;
        // With w = 1000 and h = 500, wave0 runs from (250,0) to (4000,0) with control (500,400);
        // since both ends have y = 0, the curve's lowest point is half the control depth, 200 px.
        wave0Control.y = h * 0.8f;

        wave1Start.x = w * 0.2f;
        wave1Start.y = 0;
        wave1End.x = w * 2;
        wave1End.y = 0;
        wave1Control.x = w * 0.5f;
        wave1Control.y = h * 0.6f;

        wave3Start.x = 0;
        wave3Start.y = 0;
        wave3End.x = w + w;
        wave3End.y = 0;
        wave3Control.x = w * 0.5f;
        wave3Control.y = h * 0.6f;

        wave2Start.x = -w;
        wave2Start.y = 0;
        wave2End.x = w * 0.8f;
        // Waves 2 and 4 end slightly above the top edge, at −10% of the height.
        wave2End.y = -h * 0.1f;
        wave2Control.x = w * 0.5f;
        wave2Control.y = h * 0.6f;

        wave4Start.x = -w;
        wave4Start.y = 0;
        wave4End.x = w * 0.5f;
        wave4End.y = -h * 0.1f;
        wave4Control.x = w * 0.3f;
        wave4Control.y = h * 0.5f;
    }

    // The ticker runs while the view is attached and its window is visible.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setRunning(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        setRunning(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        setRunning(visibility == VISIBLE);
    }

    /**
     * Posts the ticker only on a stopped-to-running change and removes it only on the reverse
     * change, so repeated calls with the same value do nothing.
     */
    private void setRunning(boolean run) {
        if (run && !running) {
            handler.post(waveRunnable);
        } else if (!run && running) {
            handler.removeCallbacks(waveRunnable);
        }
        running = run;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背后的线条
        Path path = new Path();
        // Waves are drawn in order 0, 1, 2, 3, 4 with alphas 0x44, 0x66, 0x55, 0x88 and 0x77, so
        // later layers paint over earlier ones.
        paint.setAlpha(0x44);
        path.moveTo(wave0Start.x, wave0Start.y);
        path.quadTo(wave0Control.x, wave0Control.y, wave0End.x, wave0End.y);
        canvas.drawPath(path, paint);

        path = new Path();
        paint.setAlpha(0x66);
        path.moveTo(wave1Start.x, wave1Start.y);
        path.quadTo(wave1Control.x, wave1Control.y, wave1End.x, wave1End.y);
        canvas.drawPath(path, paint);

        path = new Path();
        paint.setAlpha(0x55);
        path.moveTo(wave2Start.x, wave2Start.y);
        path.quadTo(wave2Control.x, wave2Control.y, wave2End.x, wave2End.y);
        canvas.drawPath(path, paint);

        path = new Path();
        paint.setAlpha(0x88);
        path.moveTo(wave3Start.x, wave3Start.y);
        path.quadTo(wave3Control.x, wave3Control.y, wave3End.x, wave3End.y);
        canvas.drawPath(path, paint);

        path = new Path();
        paint.setAlpha(0x77);
        path.moveTo(wave4Start.x, wave4Start.y);
        path.quadTo(wave4Control.x, wave4Control.y, wave4End.x, wave4End.y);
        canvas.drawPath(path, paint);

        // Restores full alpha so the shared paint is not left at the last wave's value.
        paint.setAlpha(0xff);
    }

}
