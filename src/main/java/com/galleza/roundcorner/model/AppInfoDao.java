/*
 * Maps AppInfo objects to rows of APP_INFO for greenDAO: it builds and drops the table, binds an
 * entity's fields to statement parameters, reads rows back from a cursor and writes the generated
 * _id back into the entity. Four things must agree on column order: the Property ordinals, the
 * CREATE TABLE column list, the 1-based bind indexes and the 0-based cursor offsets. Adding or
 * moving a column means changing all four, plus the schema version in AppInfoDaoMaster.
 */
package com.galleza.roundcorner.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galleza.roundcorner.model.notification.AppInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_INFO" of apps.db.
 */
public class AppInfoDao extends AbstractDao<AppInfo, Long> {

    public static final String TABLENAME = "APP_INFO";

    /**
     * Columns of the table; DaoConfig reads them by reflection, in ordinal order.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key; a null id means the entity has not been
         * inserted yet.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property Label = new Property(2, String.class, "label", false, "LABEL");
        public static final Property IconBytes = new Property(3, byte[].class, "iconBytes", false, "ICON_BYTES");
        public static final Property Thumbnail = new Property(4, byte[].class, "thumbnail", false, "THUMBNAIL");
        /**
         * enabled is a primitive int, so its column is NOT NULL and it is bound and read without a
         * null check.
         */
        public static final Property Enabled = new Property(5, int.class, "enabled", false, "ENABLED");
    }

    public AppInfoDao(DaoConfig config, AppInfoDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PACKAGE_NAME\" TEXT," +
                "\"LABEL\" TEXT," +
                "\"ICON_BYTES\" BLOB," +
                "\"THUMBNAIL\" BLOB," +
                "\"ENABLED\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInfo entity) {
        // The statement is reused across entities; clearing first makes a null field leave its
        // parameter as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        if (entity.id != null) {
            // A null id leaves _id NULL, so SQLite's AUTOINCREMENT assigns the next key.
            stmt.bindLong(1, entity.id);
        }
        if (entity.packageName != null) {
            stmt.bindString(2, entity.packageName);
        }
        if (entity.label != null) {
            stmt.bindString(3, entity.label);
        }
        if (entity.iconBytes != null) {
            stmt.bindBlob(4, entity.iconBytes);
        }
        if (entity.thumbnail != null) {
            stmt.bindBlob(5, entity.thumbnail);
        }
        stmt.bindLong(6, entity.enabled);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, at the given offset.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected AppInfo readEntity(Cursor cursor, int offset) {
        AppInfo entity = new AppInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, AppInfo entity, int offset) {
        // Each field is read at offset plus its ordinal; with offset 0, _id is column 0 and
        // ENABLED is column 5.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.packageName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.label = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.iconBytes = cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3);
        entity.thumbnail = cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4);
        entity.enabled = cursor.getInt(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(AppInfo entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so the same object can then be
        // updated or deleted by key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(AppInfo entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(AppInfo entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by key.
        return true;
    }
}
