package com.galleza.roundcorner.model.notification;

import android.graphics.Bitmap;

/**
 * A stored app with its icon decoded, as the apps list shows it.
 */
public class BitmapAppInfo extends AppInfo {
    public Bitmap bitmap;
}
