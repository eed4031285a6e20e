/*
 * Full-screen view that draws an animated stroke along the screen edge. A ValueAnimator drives
 * fraction from 0 to 1; BorderAnimatorUpdater stores each value and invalidates, and onDraw turns
 * it into one of five drawing styles chosen by the config's animStyle. Calls have to come in
 * order: applyConfig sets the paints, gradient, dash intervals and animator timing, then
 * showAfterDelay starts a fade-in whose end starts the animator. When the animator ends, the
 * listeners fade the view out, clear running and call endListener unless the config repeats
 * forever. Nothing is drawn while running is false.
 */
package com.galleza.roundcorner.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.galleza.roundcorner.model.notification.AnimationConfig;
import com.galleza.roundcorner.utils.DisplayUtils;
import com.galleza.roundcorner.utils.PreferenceUtils;

public class RoundCornerBorderView extends View {
    private static final String TAG = RoundCornerBorderView.class.getSimpleName();

    private AnimationConfig config;
    /**
     * Drives fraction from 0 to 1; applyConfig sets its duration, repeat mode and repeat count.
     */
    public ValueAnimator animator;
    private int screenWidth;
    private int screenHeight;
    private int cornerSize;

    /**
     * Total run length from the config; each animator pass gets a quarter of it.
     */
    private int duration;
    private float strokeWidth;
    private float translateX;
    private float translateY;


    /**
     * Selects the drawing style in onDraw and the repeat and alpha settings in applyConfig; values
     * 0 to 4 are handled, and any other value draws nothing.
     */
    private int animStyle;
    Paint plainPaint;
    Paint gradientPaint;

    /**
     * When true the repeat mode is REVERSE, so fraction runs back down instead of jumping to 0.
     */
    private boolean repeatReverse = true;
    /**
     * Set by the start runnable and the fade-in listener, and cleared when the run ends. onDraw
     * draws only while it is true, and the animator's end starts a fade-out only while it is true.
     */
    public boolean running = false;
    boolean alphaEnabled = false;

    private int dashPhase = 0;
    /**
     * Counts animator repeats within a run; style 3 uses it to cycle colours, and it is reset to 0
     * when the animator ends or is cancelled.
     */
    int cycleCount = 0;
    /**
     * Copied from config.repeat: the animator repeats forever and endListener is not called.
     */
    boolean repeatForever = false;
    private Path borderPath;
    private Path segmentPath;
    private PathMeasure pathMeasure;
    /**
     * Length of borderPath, refreshed with it by updatePath; each style places its segments as
     * fractions of this length.
     */
    private float pathLength;
    /**
     * Current animator value, written by BorderAnimatorUpdater before each invalidate.
     */
    float fraction;
    private int color;
    private LinearGradient gradient;
    private DashPathEffect dashEffect;
    /**
     * Set only for style 3 in applyConfig: the dash length equals the stroke width and the gap is
     * screenHeight / 80.
     */
    private float[] dashIntervals;
    private Matrix matrix;
    private int[] colors;
    private Animator.AnimatorListener animatorListener;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private Context mContext;
    private RectF bounds;

    public AnimationEndListener endListener;
    public MeasureCallback sizeCallback;

    public RoundCornerBorderView(Context context) {
        this(context, null);
    }

    /**
     * Must run before showAfterDelay, because onDraw uses the gradient, dash intervals and colours
     * set here.
     */
    public final void applyConfig(AnimationConfig animationConfig) {
        this.config = animationConfig;
        this.color = this.config.color;
        // The corner radius comes from preferences, not from the config.
        this.cornerSize = PreferenceUtils.getInt(mContext, "corner_size");
        this.strokeWidth = this.config.borderWidth;
        this.colors = this.config.colors;
        this.duration = this.config.duration;
        this.animStyle = this.config.animStyle;
        this.repeatForever = this.config.repeat;

        this.plainPaint.setStrokeWidth(this.strokeWidth);
        this.plainPaint.setColor(this.color);
        this.plainPaint.setStyle(Paint.Style.STROKE);
        // A gradient needs two colours; with fewer it is the single colour.
        this.gradient = this.colors.length > 1
                ? new LinearGradient(0, 0, this.screenWidth, this.screenHeight, this.colors, null, Shader.TileMode.MIRROR)
                : new LinearGradient(0, 0, this.screenWidth, this.screenHeight, this.color, this.color, Shader.TileMode.MIRROR);
        // MIRROR tiling lets style 0 shift the gradient by up to a full screen and still cover
        // every pixel with colour.
        this.gradientPaint.setShader(this.gradient);
        this.gradientPaint.setStyle(Paint.Style.STROKE);
        this.gradientPaint.setStrokeWidth(this.strokeWidth);
        // Style 0 pulses the gradient border with alpha and reverse repeats; 1, 2 and 4 draw
        // moving segments at full alpha; 3 draws a dashed border with alpha.
        switch (this.animStyle) {
            case 0:
                this.repeatReverse = true;
                this.alphaEnabled = true;
                break;
            case 1:
                this.repeatReverse = false;
                this.alphaEnabled = false;
                break;
            case 2:
                this.repeatReverse = false;
                this.alphaEnabled = false;
                break;
            case 3:
                this.alphaEnabled = true;
                this.repeatReverse = false;
                // Example: height 2400 and stroke 6 give 6 px dashes with 30 px gaps; the integer
                // division drops any remainder.
                this.dashIntervals = new float[]{this.strokeWidth, this.screenHeight / 80};
                break;
            case 4:
                this.repeatReverse = false;
                this.alphaEnabled = false;
                break;
        }
        if (this.repeatReverse) {
            this.animator.setRepeatMode(ValueAnimator.REVERSE);
        } else {
            this.animator.setRepeatMode(ValueAnimator.RESTART);
        }
        // With no colours the animator keeps its current duration and repeat count.
        if (this.colors.length > 0) {
            if (this.repeatForever) {
                this.animator.setRepeatCount(ValueAnimator.INFINITE);
            } else {
                // A repeat count of 4 plays the pass five times; a duration of 8000 gives 2000 ms
                // passes, 10 s in all.
                this.animator.setRepeatCount(4);
            }
            this.animator.setDuration(this.duration / 4);
        }
        // The path is rebuilt so pathLength matches the new stroke width and corner size.
        updatePath();
        invalidate();
    }

    /**
     * Starts a run 500 ms later from the view's message queue through BorderStartRunnable.
     */
    public final void showAfterDelay() {
        postDelayed(new BorderStartRunnable(this), 500);
    }

    private RoundCornerBorderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The listeners are attached once here; applyConfig only retunes this same animator.
     */
    private RoundCornerBorderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context;
        this.screenWidth = DisplayUtils.getScreenWidth(this.mContext);
        this.screenHeight = DisplayUtils.getScreenHeight(this.mContext);
        this.borderPath = new Path();
        this.segmentPath = new Path();
        this.pathMeasure = new PathMeasure();
        this.plainPaint = new Paint();
        this.plainPaint.setAntiAlias(true);
        this.gradientPaint = new Paint();
        this.gradientPaint.setAntiAlias(true);
        this.matrix = new Matrix();
        this.animatorListener = new BorderAnimatorListener(this);
        this.updateListener = new BorderAnimatorUpdater(this);
        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator.addUpdateListener(updateListener);
        this.animator.addListener(animatorListener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Screen size and path are rebuilt on every frame, so a rotation during a run is drawn at
        // the new size.
        if (this.running) {
            this.screenWidth = DisplayUtils.getScreenWidth(this.mContext);
            this.screenHeight = DisplayUtils.getScreenHeight(this.mContext);
            updatePath();
            switch (this.animStyle) {
                case 0:
                    // Example: fraction 0.5 on a 1080 by 2400 screen shifts the gradient by 540,
                    // 1200, moving its colours along the diagonal.
                    this.translateX = this.screenWidth * this.fraction;
                    this.translateY = this.screenHeight * this.fraction;
                    this.matrix.setTranslate(this.translateX, this.translateY);
                    this.gradient.setLocalMatrix(this.matrix);
                    canvas.drawPath(this.borderPath, this.gradientPaint);
                    return;
                case 1:
                    Path leftGrowing = new Path();
                    Path rightGrowing = new Path();
                    // Length of each travelling segment: a quarter of the screen height
                    float segment = this.screenHeight >> 2;
                    // The segment as a share of the path: 600 / 6960 gives about 0.086 for a 1080
                    // by 2400 rectangle.
                    float segmentFraction = segment / this.pathLength;
                    // First phase: both segments grow from the points at 0.25 and 0.75 of the
                    // path, about mid-left and mid-right, back toward the path start until they
                    // reach full length.
                    if (this.fraction < segmentFraction) {
                        pathMeasure.getSegment(pathLength * (0.25f - this.fraction), 0.25f * this.pathLength, leftGrowing, true);
                        canvas.drawPath(leftGrowing, gradientPaint);
                        this.pathMeasure.getSegment((0.75f - this.fraction) * this.pathLength, 0.75f * this.pathLength, rightGrowing, true);
                        canvas.drawPath(rightGrowing, gradientPaint);
                        return;
                    }
                    // After that, each segment keeps its length and slides back along the path as
                    // fraction rises.
                    float leftPosition = 0.25f - this.fraction;
                    Path rightSegment = new Path();
                    float rightStart = this.pathLength * (0.75f - this.fraction);
                    // PathMeasure.getSegment clamps distances to 0..length, so a negative start
                    // still draws the part of the segment that lies after the path start.
                    if (leftPosition >= -segmentFraction) {
                        Path leftSegment = new Path();
                        this.pathMeasure.getSegment(this.pathLength * leftPosition, (this.pathLength * leftPosition) + segment, leftSegment, true);
                        canvas.drawPath(leftSegment, this.gradientPaint);
                    }
                    if (leftPosition < 0.0f) {
                        // The first segment has passed the path start and wraps around to its end
                        Path wrappedSegment = new Path();
                        // The same position counted back from the path end, e.g. leftPosition =
                        // -0.1 gives 0.9.
                        float wrapped = 1.0f - Math.abs(leftPosition);
                        float start;
                        float end;
                        // While the wrapped start lies past the middle of the path, the segment
                        // keeps its full length; otherwise it is pinned to start at half the path,
                        // near the bottom centre.
                        if (wrapped > 0.5f) {
                            start = this.pathLength * wrapped;
                            end = start + segment;
                        } else {
                            start = this.pathLength * 0.5f;
                            end = (this.pathLength * (segmentFraction + (0.75f - this.fraction))) + start;
                        }
                        this.pathMeasure.getSegment(start, end, wrappedSegment, true);
                        canvas.drawPath(wrappedSegment, this.gradientPaint);
                    }
                    // The right segment is drawn in every frame of this phase.
                    this.pathMeasure.getSegment(rightStart, rightStart + segment, rightSegment, true);
                    canvas.drawPath(rightSegment, gradientPaint);
                    return;
                case 2:
                    this.segmentPath.reset();
                    // Style 2 draws one segment whose start runs the whole path while its length
                    // swells toward mid-run.
                    int baseLength = this.screenHeight / 3;
                    float start = this.fraction * this.pathLength;
                    // The length factor (1.5 - |fraction - 0.5|)^3.2 is 1 at both ends and about
                    // 3.66 at fraction 0.5, so with height 2400 the segment grows from 800 to
                    // about 2930 pixels.
                    float end = (float) (start + baseLength * Math.pow(1.5f - Math.abs(this.fraction - 0.5f), 3.2d));
                    // The part past the path end is drawn again from the path start so the segment
                    // wraps, while the main getSegment clamps its own end at the path length.
                    if (end >= this.pathLength) {
                        float overflow = (end - this.pathLength) / this.pathLength;
                        Path wrappedSegment = new Path();
                        this.pathMeasure.getSegment(0.0f, this.pathLength * overflow, wrappedSegment, true);
                        canvas.drawPath(wrappedSegment, this.gradientPaint);
                    }
                    this.pathMeasure.getSegment(start, end, this.segmentPath, true);
                    canvas.drawPath(this.segmentPath, this.gradientPaint);
                    return;
                case 3:
                    // Each animator repeat moves on to the next of three colours and shifts the
                    // dashes by a third of the gap, so colors must hold at least three entries.
                    // Example: a gap of 30 and cycleCount 4 give index 1 and phase 10.
                    int colorIndex = this.cycleCount % 3;
                    this.dashPhase = (int) (colorIndex * this.dashIntervals[1] / 3.0f);
                    this.plainPaint.setColor(this.colors[colorIndex]);
                    // setColor also replaces the alpha, so the fraction-driven alpha is applied
                    // again after it.
                    this.plainPaint.setAlpha((int) (this.fraction * 255.0f));
                    this.dashEffect = new DashPathEffect(this.dashIntervals, this.dashPhase);
                    this.plainPaint.setPathEffect(this.dashEffect);
                    canvas.drawPath(this.borderPath, this.plainPaint);
                    return;
                case 4:
                    float height = this.screenHeight;
                    // Style 4: two segments leave the point at half the path, about bottom centre,
                    // in opposite directions, each fraction times screen height long; fraction
                    // 0.25 with height 2400 gives 600 pixel segments.
                    float firstStart = (this.pathLength * 0.5f) - (this.pathLength * this.fraction);
                    float firstEnd = (this.fraction * height) + firstStart;
                    Path firstSegment = new Path();
                    pathMeasure.getSegment(firstStart, firstEnd, firstSegment, true);
                    float secondHead = (this.pathLength * this.fraction) + (this.pathLength * 0.5f);
                    // secondEnd works out to secondHead, so the second segment ends at its head.
                    float secondEnd = (height * this.fraction) + (secondHead - (this.fraction * height));
                    Path secondSegment = new Path();
                    this.pathMeasure.getSegment(secondHead - (height * this.fraction), secondEnd, secondSegment, true);
                    canvas.save();
                    canvas.drawPath(firstSegment, this.gradientPaint);
                    canvas.drawPath(secondSegment, this.gradientPaint);
                    canvas.restore();
                    return;
                default:
                    return;
            }
        }
    }



    // Builds the border outline, starting and ending at the top centre of the screen
    private void updatePath() {
        this.borderPath.reset();
        this.segmentPath.reset();
        float boundsInset = 2.0f * this.strokeWidth / 5.0f;
        this.bounds = new RectF(boundsInset, boundsInset, this.screenWidth - boundsInset, this.screenHeight - boundsInset);
        // Half the stroke width keeps the stroke fully on screen, since a stroke spreads equally
        // on both sides of the path.
        float inset = this.strokeWidth / 2.0f;
        if (PreferenceUtils.getBoolean(this.mContext, "corner_enable")) {
            // The outline runs left along the top, down the left side, right along the bottom and
            // up the right side, so half the length lies near the bottom centre; the corner
            // setting is read from preferences on every rebuild.
            borderPath.moveTo(screenWidth / 2 - inset, inset);
            this.borderPath.lineTo(this.cornerSize, inset);
            this.borderPath.arcTo(new RectF(inset, inset, inset + this.cornerSize * 2.0f, inset + this.cornerSize * 2.0f), 270.0f, -90.0f, false);
            this.borderPath.lineTo(inset, this.screenHeight - this.cornerSize - inset);
            this.borderPath.arcTo(new RectF(inset, this.screenHeight - this.cornerSize * 2.0f - inset, inset + this.cornerSize * 2.0f, this.screenHeight - inset), 180.0f, -90.0f, false);
            this.borderPath.lineTo(this.screenWidth - this.cornerSize - inset, this.screenHeight - inset);
            this.borderPath.arcTo(new RectF(this.screenWidth - this.cornerSize * 2.0f - inset, this.screenHeight - this.cornerSize * 2.0f - inset, this.screenWidth - inset, this.screenHeight - inset), 90.0f, -90.0f, false);
            this.borderPath.lineTo(this.screenWidth - inset, inset + this.cornerSize);
            this.borderPath.arcTo(new RectF(this.screenWidth - this.cornerSize * 2.0f - inset, inset, this.screenWidth - inset, inset + this.cornerSize * 2.0f), 0.0f, -90.0f, false);
            this.borderPath.lineTo(this.screenWidth / 2 - inset, inset);
            this.borderPath.close();
        } else {
            borderPath.moveTo(this.screenWidth / 2 - inset, inset);
            this.borderPath.lineTo(inset, inset);
            this.borderPath.lineTo(inset, this.screenHeight - inset);
            this.borderPath.lineTo(this.screenWidth - inset, this.screenHeight - inset);
            this.borderPath.lineTo(this.screenWidth - inset, inset);
            this.borderPath.close();
        }
        this.pathMeasure.setPath(this.borderPath, false);
        // For a plain 1080 by 2400 rectangle the length is about 2 × (1080 + 2400) = 6960.
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always takes the full screen size, ignoring the measure specs, then notifies
        // sizeCallback.
        this.screenWidth = DisplayUtils.getScreenWidth(this.mContext);
        this.screenHeight = DisplayUtils.getScreenHeight(this.mContext);
        setMeasuredDimension(this.screenWidth, this.screenHeight);
        if (sizeCallback != null) {
            sizeCallback.onMeasured();
        }
    }
}
