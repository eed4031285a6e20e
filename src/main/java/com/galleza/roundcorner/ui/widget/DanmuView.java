/*
 * Shows a floating bullet-comment banner in its own overlay window and slides it horizontally
 * across the screen. The constructor builds the window parameters, the animator and the skin
 * layout chosen by preferences. randomizeColors or applyStyle then sets the colors and the base
 * duration; one of them must run before show, or the animation gets a zero duration. show sizes
 * the banner from its text, adds or updates the window, starts the animator and sets endX, and
 * updateTranslation maps progress to an X translation. destroy removes the window.
 */
package com.galleza.roundcorner.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.model.notification.AnimationParams;
import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.utils.BitmapUtils;
import com.galleza.roundcorner.utils.DisplayUtils;
import com.galleza.roundcorner.utils.PreferenceUtils;
import com.galleza.roundcorner.utils.SkinResources;

import java.util.Random;

public class DanmuView extends FrameLayout {

	WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	/**
	 * totalWidth is the banner width computed in show; height is the 36 dp or 48 dp strip height
	 * for the current style.
	 */
	private int totalWidth, height;
	private int screenWidth, screenHeight;
	private int contentPadding;
	private ValueAnimator.AnimatorUpdateListener updateListener;
	private Animator.AnimatorListener animationListener;
	private ValueAnimator animator;
	private TextView titleView, contentView;
	private ImageView iconView;
	private int bgColor;
	private int textColor;
	private Paint fillPaint, edgePaint;
	private int alphaPercent;
	private int duration;
	private int repeatCount;
	private int speedLevel;
	public static final String TAG = DanmuView.class.getSimpleName();
	Context mContext;
	/**
	 * startOffset is 1.25 × totalWidth, the distance left of the screen where the banner ends;
	 * endX is screenWidth + startOffset.
	 */
	int startOffset = 0;
	private int topOffset = 0;
	public ViewAnimationCallback callback;
	private View rootView;
	private ImageView headImage;
	private int headWidth = 0;
	private int defaultHeight = 0;
	private ImageView railImage;
	float progress;
	int endX = 0;
	private int skinMode = 2;

	// Moves the view along its path according to the current animation progress
	void updateTranslation() {
		// At progress 1 the translation is endX − startOffset = screenWidth, just off the right
		// edge; at progress 0 it is −startOffset, fully off the left edge.
		setTranslationX(-startOffset + endX * progress);
	}

	public DanmuView(Context context) {
		this(context,null);
	}

	private DanmuView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private DanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		if (null == windowManager) {
			windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		}

		if (null == layoutParams) {
			layoutParams = new WindowManager.LayoutParams();
			layoutParams.format = PixelFormat.RGBA_8888;
			layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;

			layoutParams.alpha = 1.0f;
			// TYPE_APPLICATION_OVERLAY is used on Android O and later, where apps may not use the
			// older overlay types. Before O, getWindowTypeLevel chooses between TYPE_PHONE and
			// TYPE_SYSTEM_ERROR.
			if (AppInitializer.useToastWindow()) {
				layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
			} else if (AppInitializer.useOverlayWindow()) {
				layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			} else {
				layoutParams.type = DisplayUtils.getWindowTypeLevel(mContext) > 0? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
			}

			layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		}

		if (isBigStyle()) {
			height = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_48_dp);
		} else {
			height = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_36_dp);
		}
		screenWidth = DisplayUtils.getScreenWidth(mContext);
		screenHeight = DisplayUtils.getScreenHeight(mContext);
		contentPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_16_dp);

		updateListener = new AnimatedValueUpdater(this);
		animationListener =new  ViewAnimationListener(this);
		animator = ValueAnimator.ofFloat(1f, 0f);
		animator.addUpdateListener(updateListener);
		animator.addListener(animationListener);
		animator.setInterpolator(new LinearInterpolator());

		// defaultHeight keeps the construction-time height; in mode 1, show adds it to the width
		// even if the big-style preference changes later.
		defaultHeight = height;
		headWidth = getResources().getDimensionPixelSize(R.dimen.dimen_96_dp);
		skinMode = PreferenceUtils.getInt(getContext(), "danmu_skin_style");
		Log.e(TAG, "init mSkinMode =:" + skinMode);
		// Modes 0, 1 and 3 share the detail layout, big or normal by preference; mode 2 uses the
		// head layout, and the views below are looked up in whichever one was inflated.
		switch (skinMode) {
			case 0:
			case 1:
			case 3:
				if (isBigStyle()) {
					rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_danmu_detial_notification_big, this);
				} else {
					rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_danmu_detial_notification, this);
				}
				break;
			case 2:
				rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_danmu_head_notification, this);
				break;
			default:
				break;
		}

		titleView = rootView.findViewById(R.id.tv_danmu_title);
		contentView = rootView.findViewById(R.id.tv_danmu_content);
		iconView = rootView.findViewById(R.id.iv_danmu_icon);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		edgePaint.setStyle(Paint.Style.STROKE);
		// A stroke width of 2 matches the 2 px inset of the edge rectangle in dispatchDraw,
		// keeping the border inside the banner.
		edgePaint.setStrokeWidth(2);
	}

	public final void randomizeColors() {
		//随机生成颜色
		Random rand = new Random();
		// nextInt(255) yields 0–254 per channel; the text color is the per-channel complement,
		// e.g. background (200,30,100) gives text (55,225,155).
		int r = rand.nextInt(255);
		int g = rand.nextInt(255);
		int b = rand.nextInt(255);
		bgColor = Color.rgb(r, g, b);
		// alphaPercent is 0–99 and is scaled to paint alpha by 2.55, e.g. 50 becomes 127;
		// nextInt(4) gives speed 0–3, so the 6000 ms level 4 is never picked here.
		alphaPercent = rand.nextInt(100);
		duration = durationForSpeed(rand.nextInt(4));
		textColor = Color.rgb(255 - r, 255 - g, 255 - b);
		contentView.setTextColor(textColor);
		titleView.setTextColor(textColor);
		fillPaint.setColor(bgColor);
		fillPaint.setAlpha((int) (2.55f * alphaPercent));
	}

	public final void applyStyle(AnimationParams style) {
		bgColor = style.bgColor;
		textColor = style.textColor;
		// Unlike randomizeColors, this also passes repeatCount to the animator.
		repeatCount = style.repeatCount;
		speedLevel = style.speedLevel;
		alphaPercent = style.alphaPercent;
		contentView.setTextColor(textColor);
		titleView.setTextColor(textColor);
		fillPaint.setColor(bgColor);
		fillPaint.setAlpha((int) (2.55f * alphaPercent));
		duration = durationForSpeed(speedLevel);
		animator.setRepeatCount(repeatCount);
	}

	public final void show(String title, String content, Drawable iconDrawable) {
		//设置了titile和聊天内容
		Paint p = new Paint();
		int titleWidth = 0, contentWidth = 0;

		// An empty part is hidden and adds 0 to the width; a non-empty one is shown again.
		if (TextUtils.isEmpty(title)) {
			titleView.setVisibility(GONE);

		} else {
			titleView.setVisibility(VISIBLE);
			titleView.setText(title);
			// Widths come from a plain Paint given only the TextView's text size, so they estimate
			// the rendered text rather than measure the TextView.
			p.setTextSize(titleView.getTextSize());
			titleWidth = (int) p.measureText(title);

		}

		if (TextUtils.isEmpty(content)) {
			contentView.setVisibility(GONE);
		} else {
			contentView.setVisibility(VISIBLE);
			contentView.setText(content);
			p.setTextSize(contentView.getTextSize());
			contentWidth = (int) p.measureText(content);
		}

		// Height is re-read on each show, so a changed big-style preference applies to this
		// banner.
		if (isBigStyle()) {
			height = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_48_dp);
		} else {
			height = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_36_dp);
		}

		float factor = 1.5f;
		if (isBigStyle()) {
			factor = 1.8f;
		}
		// For example, title 100 px, content 300 px, height 108 px and padding 48 px at factor 1.5
		// give 100 + 108 + 300 + 72 = 580 px.
		totalWidth = (int) (titleWidth + height + contentWidth + contentPadding * factor);
		Log.e(TAG, "show mSkinMode =:" + skinMode);
		// Each skin widens the banner for its extra picture: mode 2 by headWidth and mode 1 by
		// defaultHeight for the rail image, while modes 0 and 3 hide the rail.
		switch (skinMode) {
			case 2:
				totalWidth += headWidth;
				headImage = rootView.findViewById(R.id.iv_skin_head);
				break;

			case 3:
				// fall-through
			case 0:
				railImage = rootView.findViewById(R.id.iv_skin_rail);
				railImage.setVisibility(View.GONE);
				break;

			case 1:
				totalWidth += defaultHeight;
				railImage = rootView.findViewById(R.id.iv_skin_rail);
				railImage.setVisibility(View.VISIBLE);
				Drawable drawable;
				if (isRandomStyleEnabled()) {
					Random rand = new Random();
					// The index is 0–11, so only the first 12 entries of railDrawableIds are used.
					int resIndex = rand.nextInt(12);
					int skinResId = SkinResources.railDrawableIds[resIndex];
					drawable = mContext.getDrawable(skinResId);
				} else {
					drawable = getContext().getDrawable(PreferenceUtils.getInt(getContext(), "danmu_skin_rail_res_id"));
				}
				if (null != drawable) {
					Bitmap bitmap = DisplayUtils.drawableToBitmap(drawable);
					bitmap = BitmapUtils.createRoundedBitmap(bitmap, bitmap.getHeight());
					railImage.setImageBitmap(bitmap);
				}
				break;
			default:
				break;

		}
		iconView.setImageDrawable(iconDrawable);


		// With totalWidth 580, the banner ends 725 px left of x = 0.
		startOffset = (int) (totalWidth * 1.25f);
		Random rand = new Random();
		// In landscape the banner always sits at 20% of the screen height; in portrait its y is
		// random in [0, 50%) of it.
		if (screenWidth > screenHeight) {
			//横屏时使用y轴20%高度
			topOffset = (int) (screenHeight * 0.2f);
		} else {
			//竖屏时,使用y轴50%高度
			topOffset = rand.nextInt((int) (screenHeight * 0.5f));
		}

		// x stays 0 with top-left gravity, so horizontal movement comes only from translationX.
		layoutParams.width = totalWidth;
		layoutParams.height = height;
		layoutParams.y = topOffset;
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		setLayoutParams(layoutParams);
		requestLayout();
		// Adding an already attached view to WindowManager fails, so a repeated show updates its
		// window instead.
		if (!isAttachedToWindow()) {
			windowManager.addView(this, layoutParams);
		} else {
			windowManager.updateViewLayout(this, layoutParams);
		}

		// A show while the animation is running updates the text and the window but keeps the
		// current run and its duration.
		if (null != animator && !animator.isRunning()) {
			//自动调整时间参数
			float adjustDurationRate = (startOffset * 1.0f / screenWidth) ;
			if (adjustDurationRate < 1) {
				adjustDurationRate = 1;
			}
			if (adjustDurationRate > 3) {
				adjustDurationRate = 3;
			}
			Log.e(TAG, "adjustDurationRate =:" + adjustDurationRate);
			animator.setDuration((int) (adjustDurationRate * duration));
			animator.start();
		}
		endX = screenWidth + startOffset;

		int edgeColor;
		if (isRandomStyleEnabled()) {
			rand = new Random();
			edgeColor = Color.rgb(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255));
		} else {
			edgeColor = PreferenceUtils.getInt(getContext(), "danmu_skin_edge_color");
		}
		edgePaint.setColor(edgeColor);
	}

	private boolean isRandomStyleEnabled() {
		return PreferenceUtils.getBoolean(mContext, "danmu_use_random_style_enable");
	}

	private boolean isBigStyle() {
		return PreferenceUtils.getBoolean(getContext(), "danmu_use_big_style");
	}

	/**
	 * The view is hidden first and the window is removed only if attached, so calling destroy
	 * twice, or before show, only hides the view.
	 */
	public final void destroy() {
		setVisibility(GONE);
		if (isAttachedToWindow()) {
			windowManager.removeView(this);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		screenWidth = DisplayUtils.getScreenWidth(mContext);
		screenHeight = DisplayUtils.getScreenHeight(mContext);
		// The measured width is at least the screen width, e.g. 1080 for a 580 px banner, while
		// the painted pill still uses totalWidth.
		setMeasuredDimension(totalWidth < screenWidth ? screenWidth : totalWidth, height);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The pill is drawn before the children so text and icons sit on it; mode 2 draws none,
		// and mode 1 adds its border after the children so it lies on top.
		if(skinMode != 2) {
			RectF fillRectF = new RectF(0, 0, totalWidth, height);
			canvas.drawRoundRect(fillRectF, height, height, fillPaint);
		}
		super.dispatchDraw(canvas);
		if (skinMode == 1) {
			RectF rectF = new RectF(2, 2, totalWidth - 2, height - 2);
			canvas.drawRoundRect(rectF, height, height, edgePaint);
		}

	}

	private static int durationForSpeed(int speedLevel) {
		int duration;
		// Speed levels map 0→14000, 1→12000, 3→8000 and 4→6000 ms; 2 and any other value give
		// 10000 ms.
		switch (speedLevel) {
			case 0:
				duration = 14000;
				break;
			case 1:
				duration = 12000;
				break;
			case 3:
				duration = 8000;
				break;
			case 4:
				duration = 6000;
				break;
			default:
				duration = 10000;
				break;
		}
		return duration;
	}
}
