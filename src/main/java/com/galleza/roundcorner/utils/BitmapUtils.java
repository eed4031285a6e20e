/*
 * Rounds a bitmap's corners in one pass: a filled rounded rectangle is drawn as a mask, then the
 * source bitmap is drawn through it. Keeps no state.
 */
package com.galleza.roundcorner.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Copy of the bitmap clipped to a rounded rectangle with the given corner radius.
     */
    public static Bitmap createRoundedBitmap(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        // SRC_IN keeps source pixels only where the rectangle left alpha, so the corners outside
        // the radius stay transparent; this mode must be set after the mask is drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
