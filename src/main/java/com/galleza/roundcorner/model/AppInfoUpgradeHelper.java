package com.galleza.roundcorner.model;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of apps.db. A schema change drops the tables and creates them again; SplashActivity
 * then sees a new schema version and imports the apps again.
 */
public class AppInfoUpgradeHelper extends AppInfoDaoMaster.OpenHelper {

    public AppInfoUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        AppInfoDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
