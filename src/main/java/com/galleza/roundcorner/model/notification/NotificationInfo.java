package com.galleza.roundcorner.model.notification;

import android.graphics.drawable.Drawable;

/**
 * One collected notification: the posting package, its title (owner) and text (content), the app
 * icon and the time it was collected.
 */
public class NotificationInfo {
    public int id;
    public String packageName;
    public CharSequence owner;
    public CharSequence content;
    public Drawable icon;
    public long time;

    public NotificationInfo(int id, String packageName, String title, String text, Drawable icon, long time) {
        this.id = id;
        this.packageName = packageName;
        this.owner = title;
        this.content = text;
        this.icon = icon;
        this.time = time;
    }

    /**
     * Package, id, title and text; the time is left out, so a repeat of the same notification has
     * the same key.
     */
    public String key() {
        return packageName + "|" + id + "|" + owner + "|" + content;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NotificationInfo && key().equals(((NotificationInfo) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
