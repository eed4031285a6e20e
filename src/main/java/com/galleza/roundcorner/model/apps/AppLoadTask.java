/*
 * Fills the app database in the background with launchable installed apps. It lists installed
 * applications, keeps those whose package owns a launcher activity, and inserts an AppInfo with
 * icon bytes and label for each package not yet stored. The constructor is private, so the task is
 * created only through start, and rows already in the database are never updated here.
 */
package com.galleza.roundcorner.model.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.model.AppInfoDao;
import com.galleza.roundcorner.model.notification.AppInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppLoadTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = AppLoadTask.class.getSimpleName();

    private Context mContext;

    public static void start(Context context) {
        new AppLoadTask(context).execute();
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
    }

    @Override
    protected Void doInBackground(Void... params) {
        PackageManager pm = mContext.getApplicationContext().getPackageManager();

        List<AppInfo> appInfoList = new ArrayList<>();
        // The flag widens the list to packages uninstalled with their data kept; only packages
        // also found by the launcher query below are used.
        List<ApplicationInfo> validApps = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

        List<ApplicationInfo> filterApps = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> launchableApps = pm.queryIntentActivities(intent, 0);

        // Keep only installed apps that have a launcher entry
        Set<String> needLoadApps = new HashSet<>();
        // A set gives quick lookup and folds a package with several launcher activities into one
        // entry, so each app is considered once.
        for (ResolveInfo info : launchableApps) {
            needLoadApps.add(info.activityInfo.packageName);
        }
        for (ApplicationInfo info : validApps) {
            if (needLoadApps.contains(info.packageName)) {
                filterApps.add(info);
            }
        }

        for (ApplicationInfo info : filterApps) {
            // This runs one query per package; a null result from unique means no stored row, so
            // only new packages are built.
            boolean isAppInfoExisted = AppDatabase.getInstance(mContext).daoSession.appInfoDao.queryBuilder()
                    .where(AppInfoDao.Properties.PackageName.eq(info.packageName)).unique() != null;
            if (!isAppInfoExisted) {
                AppInfo appInfo = new AppInfo();
                appInfo.iconBytes = AppInitializer.getIconBytes(info);
                // The thumbnail points at the same icon byte array as iconBytes.
                appInfo.thumbnail = appInfo.iconBytes;
                appInfo.label = info.loadLabel(pm).toString();
                appInfo.packageName = info.packageName;
                appInfoList.add(appInfo);
            }
        }
        // All new rows go in one transaction, and the call is skipped when nothing is new.
        if (appInfoList.size() > 0) {
            AppDatabase.getInstance(mContext).daoSession.appInfoDao.insertInTx(appInfoList, false);
        }
        appInfoList.clear();
        filterApps.clear();
        return null;
    }

    private AppLoadTask(Context context) {
        super();
        mContext = context;
    }
}
