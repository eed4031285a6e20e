/*
 * Binds one AppInfoDao to a database for the life of a session, giving each session its own copy
 * of the DAO config and so its own identity scope.
 */
package com.galleza.roundcorner.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.galleza.roundcorner.model.notification.AppInfo;

import java.util.Map;

/**
 * Session over apps.db; the DAO is a public field.
 */
public class AppInfoDaoSession extends AbstractDaoSession {

    public final AppInfoDao appInfoDao;

    public AppInfoDaoSession(Database db, IdentityScopeType type,
                             Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps initIdentityScope from changing the master's shared config, which other
        // sessions also clone.
        DaoConfig appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        // Lets the session's generic entity methods find this DAO from the AppInfo class.
        registerDao(AppInfo.class, appInfoDao);
    }
}
