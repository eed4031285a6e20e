/*
 * Shows a draggable square icon in its own window through WindowManager, with a circle or
 * rounded-square background painted beneath the inflated icon image. The constructor builds the
 * window layout parameters and a main-thread handler. Touch handling moves the window by rewriting
 * layoutParams.x/y, reports moves and taps to the SlideCallback listener, and saves the final
 * position to preferences. onMeasure resizes the window to the icon size and pulls it back on
 * screen. Delayed work runs as posted runnables: dismissRunnable clears the package name and
 * removes the window, while resumeRunnable is dropped on each press and reposted after each
 * release.
 */
package com.galleza.roundcorner.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.utils.DisplayUtils;
import com.galleza.roundcorner.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public final class NotificationIconView extends FrameLayout {
    public int anchorY;
    public int anchorX;
    private View rootView;
    public ImageView iconView;
    public Paint paint;
    /**
     * Cleared to an empty string by dismissRunnable.
     */
    public String packageName;
    /**
     * Last dragged window position. The move handler subtracts it from the raw touch point to
     * measure how far a drag has gone, so it has to follow layoutParams.
     */
    public float positionX;
    public float positionY;
    /**
     * Side in pixels of the square icon window, re-read from DisplayUtils.getIconSize on each
     * measure.
     */
    public int size;
    /**
     * 0 paints a circle background, 1 a rounded square, and any other value no background; 2 also
     * makes the icon bitmap fill the whole size.
     */
    public int shape;
    public int bgColor;
    public int duration;
    public int screenWidth;
    private int screenHeight;
    private float downX;
    private float downY;
    private int touchSlop;
    /**
     * Set once a move passes the slop; a release with this set counts as a drag, not a tap.
     */
    private boolean moved = false;
    /**
     * Set when the down point falls inside the hit rect; a tap needs this together with no move.
     */
    private boolean pressed = false;
    public Handler mHandler;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    private Context mContext;
    public SlideCallback listener;
    /**
     * Set to true whenever a press cancels the running animations.
     */
    boolean cancelled = false;
    public boolean expanded;
    /**
     * Animators that cancelAnimations stops when the icon is pressed.
     */
    List<ObjectAnimator> animators = new ArrayList();

    /**
     * Removal is posted to the main-thread handler and runs 100 ms later on the main thread.
     */
    public final void dismiss() {
        mHandler.postDelayed(dismissRunnable, 100);
    }

    /**
     * Reads the live window position, which can differ from positionX/positionY after onMeasure
     * clamps it.
     */
    public final float getPositionX() {
        return layoutParams.x;
    }

    public final float getPositionY() {
        return layoutParams.y;
    }

    public NotificationIconView(Context context) {
        this(context, null);
    }

    private NotificationIconView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Field initialisers such as dismissRunnable and the animators list run right after super()
     * returns, before this body.
     */
    private NotificationIconView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context;
        this.screenWidth = DisplayUtils.getScreenWidth(mContext);
        this.screenHeight = DisplayUtils.getScreenHeight(mContext);
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        if (this.layoutParams == null) {
            this.layoutParams = new WindowManager.LayoutParams();
            this.layoutParams.format = PixelFormat.RGBA_8888;
            // These flags keep key focus away from the icon, let touches outside it reach the
            // windows behind, and allow it to be placed beyond the screen decor.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            // TOP|LEFT gravity makes layoutParams.x/y plain offsets from the top-left corner,
            // which the drag code relies on.
            this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            int type;
            // The first check that passes picks the window type: toast, then application overlay,
            // then phone when the window type level is positive, otherwise system error.
            if (AppInitializer.useToastWindow()) {
                type = WindowManager.LayoutParams.TYPE_TOAST;
            } else if (AppInitializer.useOverlayWindow()) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (DisplayUtils.getWindowTypeLevel(this.mContext) > 0) {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }
            this.layoutParams.type = type;
        }
        // Half the platform slop, so a drag starts after a shorter move; a slop of 16 px gives 8
        // px.
        this.touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop() / 2;
        this.mHandler = new Handler(Looper.getMainLooper());
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        // Inflating with this view as root adds the layout's views as children of this frame.
        this.rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_icon_notification, this);
        this.iconView = rootView.findViewById(R.id.iv_icon);
    }

    /**
     * The float positions are truncated to int before saving.
     */
    final void savePosition() {
        PreferenceUtils.putInt(mContext, "icon_notification_position_x", (int) positionX);
        PreferenceUtils.putInt(mContext, "icon_notification_position_y", (int) positionY);
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        // The background is drawn before the children, so the icon image sits on top; its side is
        // size, not the measured width.
        if (this.shape == 0) {
            canvas.drawOval(new RectF(0.0f, 0.0f, this.size, this.size), this.paint);
        } else if (this.shape == 1) {
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, this.size, this.size), 10.0f, 10.0f, this.paint);
        }
        super.dispatchDraw(canvas);
    }

    private void cancelAnimations() {
        this.cancelled = true;
        for (ObjectAnimator cancel : this.animators) {
            cancel.cancel();
        }
        setAlpha(1.0f);
        setTranslationX(0.0f);
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // getX/getY are offsets inside the icon. The move step subtracts them from raw
                // coordinates, so the same point of the icon stays under the finger.
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                this.moved = false;
                Rect rect = new Rect();
                getHitRect(rect);
                if (rect.contains((int) this.downX, (int) this.downY)) {
                    this.pressed = true;
                }
                // A press drops any pending resume and stops the animations, resetting alpha and
                // translation, so the icon holds still while held.
                this.mHandler.removeCallbacks(resumeRunnable);
                cancelAnimations();
                break;
            case MotionEvent.ACTION_UP:
                this.downX = 0.0f;
                this.downY = 0.0f;
                this.windowManager.updateViewLayout(this, this.layoutParams);
                // A tap needs the press to land inside the hit rect and no move past the slop;
                // only then is onShow called.
                if (!this.moved && this.pressed && this.listener != null) {
                    this.listener.onShow();
                }
                // Resume runs 100 ms after release; a new press within that time removes it again.
                this.mHandler.postDelayed(this.resumeRunnable, 100);
                this.moved = false;
                this.pressed = false;
                savePosition();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with the icon at positionX 480 and the down at local x 20, a raw x of
                // 530 gives dx = |530 - 480 - 20| = 30. That passes an 8 px slop, and the window
                // moves to x 510.
                int dx = (int) Math.abs(rawX - this.positionX - this.downX);
                int dy = (int) Math.abs(rawY - this.positionY - this.downY);
                if (dx > this.touchSlop || dy > this.touchSlop) {
                    this.moved = true;
                    this.layoutParams.x = (int) Math.abs(rawX - this.downX);
                    this.layoutParams.y = (int) Math.abs(rawY - this.downY);
                    this.windowManager.updateViewLayout(this, this.layoutParams);
                    this.positionX = this.layoutParams.x;
                    this.positionY = this.layoutParams.y;
                    if (this.listener != null) {
                        this.listener.onPositionChanged(this.layoutParams.x, this.layoutParams.y);
                    }
                    break;
                }
                break;
        }
        // Every event is consumed, so the gesture that began with the down keeps delivering move
        // and up events here.
        return true;
    }

    public final Runnable dismissRunnable = new IconDismissRunnable(this);

    final Runnable snapRunnable = new IconSnapRunnable(this);

    final Runnable resumeRunnable = new IconResumeRunnable(this);

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Icon and screen sizes are re-read on each pass, so a rotation or a size setting change
        // takes effect at the next layout.
        size = DisplayUtils.getIconSize(mContext);
        screenWidth = DisplayUtils.getScreenWidth(mContext);
        screenHeight = DisplayUtils.getScreenHeight(mContext);
        // The window is updated only while attached; before that the size is just stored.
        if (isAttachedToWindow() && windowManager != null && layoutParams != null) {
            layoutParams.width = size;
            layoutParams.height = size;
            // In landscape, an icon whose bottom falls below the screen is moved to half the
            // screen height; for example, height 1080, size 150 and y 1000 give y 540.
            if (screenWidth > screenHeight && layoutParams.y + size > screenHeight) {
                layoutParams.y = screenHeight / 2;
            }
            // X is clamped so the right edge stays on screen: width 2400, size 150 and x 2300 give
            // 2250.
            if (layoutParams.x + size > screenWidth) {
                layoutParams.x = screenWidth - size;
            }
            windowManager.updateViewLayout(this, this.layoutParams);
            // The listener hears onHide first, then the possibly clamped position.
            if (listener != null) {
                listener.onHide();
                listener.onPositionChanged(layoutParams.x, layoutParams.y);
            }
        }
        // The view is always square at the icon size, whatever the parent asks for.
        setMeasuredDimension(size, size);
    }

    public final Bitmap toScaledBitmap(Drawable drawable) {
        // Shapes with a background get an icon at 60% of the size, so 100 px gives 60 px and
        // leaves a margin of background; shape 2 fills the whole square.
        if (shape != 2) {
            return DisplayUtils.toBitmap(drawable, (int) (size * 0.6f));
        }
        return DisplayUtils.toBitmap(drawable, size);
    }

    /**
     * Levels 1 to 4 map to steps of 2000 ms, so level 3 gives 6000; any other level gives 0.
     */
    public static int getDuration(int level) {
        int result = 0;
        switch (level) {
            case 1:
                result = 2000;
                break;
            case 2:
                result = 4000;
                break;
            case 3:
                result = 6000;
                break;
            case 4:
                result = 8000;
                break;
            default:
                break;
        }
        return result;
    }

}
