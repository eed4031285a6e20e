/*
 * Lazily creates one shared access point for the apps.db file. The constructor opens a writable
 * SQLite database through the upgrade helper, wraps it in a DAO master and opens a single session,
 * which callers reach through the public daoSession field.
 */
package com.galleza.roundcorner.model.apps;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galleza.roundcorner.model.AppInfoDaoMaster;
import com.galleza.roundcorner.model.AppInfoDaoSession;
import com.galleza.roundcorner.model.AppInfoUpgradeHelper;

public class AppDatabase {
    private static AppDatabase instance;
    private SQLiteDatabase database;
    public AppInfoDaoMaster daoMaster;
    public AppInfoDaoSession daoSession;
    private AppInfoUpgradeHelper dbHelper;
    private Context mContext;

    private AppDatabase(Context context) {
        mContext = context;
        dbHelper = new AppInfoUpgradeHelper(mContext, "apps.db");
        database = dbHelper.getWritableDatabase();
        daoMaster = new AppInfoDaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * The synchronized block rechecks instance so only one caller constructs it. The context
     * passed on the first call is the one kept, and later contexts are ignored.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase(context);
                }
            }
        }
        return instance;
    }
}
