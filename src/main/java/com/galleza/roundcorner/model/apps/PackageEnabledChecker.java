/*
 * Answers whether a package is marked enabled in the app database. It loads every row whose
 * Enabled column equals 1 and compares package names in memory, so a package with no stored row
 * counts as not enabled.
 */
package com.galleza.roundcorner.model.apps;

import android.content.Context;

import com.galleza.roundcorner.model.AppInfoDao;
import com.galleza.roundcorner.model.notification.AppInfo;

import java.util.List;

public final class PackageEnabledChecker {

    public static boolean isPackageEnabled(final Context context, final String packageName) {
        final List<AppInfo> appInfos = AppDatabase.getInstance(context).daoSession.appInfoDao.queryBuilder()
                .where(AppInfoDao.Properties.Enabled.eq(1))
                .build()
                .list();
        for (AppInfo appInfo : appInfos) {
            if (appInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
