package com.galleza.roundcorner.model.notification;

/**
 * One stored app of apps.db (greenDAO entity, see AppInfoDao).
 */
public class AppInfo {
    public Long id;
    public String packageName;
    public String label;
    public byte[] iconBytes;
    public byte[] thumbnail;
    /** 1 when notifications of this app are enhanced. */
    public int enabled;

    public AppInfo() {
    }
}
