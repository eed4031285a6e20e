/*
 * Fills the whole view with a diagonal linear gradient once setGradientColors supplies at least
 * two colors; until then onDraw paints nothing.
 */
package com.galleza.roundcorner.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.galleza.roundcorner.utils.DisplayUtils;

public class LinearGradientView extends View {

	private Context mContext;

	private int screenHeight, screenWidth;
	private Paint paint;
	private LinearGradient gradient;
	private boolean gradientReady = false;
	private int[] colors;

	public LinearGradientView(Context context) {
		this(context, null);
	}

	public LinearGradientView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinearGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		screenHeight = DisplayUtils.getScreenHeight(mContext);
		screenWidth = DisplayUtils.getScreenWidth(mContext);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 *
	 * @param colors 支持自定义的渐变颜色，颜色数最少为两个值
	 */
	public final void setGradientColors(int[] colors) {
		// Null or single-color arrays are ignored and any earlier gradient is kept. The gradient
		// runs from (0,0) to (screenWidth, measured height), with evenly spaced colors mirrored
		// beyond that; if called before measurement, the height is 0 and the gradient runs
		// horizontally.
		if (null != colors && colors.length >= 2) {
			this.colors = colors;
		gradient = new LinearGradient(0, 0, screenWidth, getMeasuredHeight(), this.colors, null, Shader.TileMode.MIRROR);
		paint.setShader(gradient);
		gradientReady = true;
		invalidate();
	}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (gradientReady) {
			// The rectangle uses the view's measured width, while the gradient spans the screen
			// width.
			RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
			canvas.drawRect(rectF, paint);
		}
	}
}
