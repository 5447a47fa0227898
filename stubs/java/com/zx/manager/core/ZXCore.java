// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Holds the settings table and the database it lives in. */
public class ZXCore {
    public final CoreSettings settings = new CoreSettings();
    private final ZXDatabase database = new ZXDatabase();
    private Context openedOn;

    public static final class Holder {
        public static final ZXCore INSTANCE = new ZXCore();
    }

    private ZXCore() {
        database.tables.put(CoreSettings.class, settings);
        settings.db = database;
    }

    /** Opens the database on context (again only for another context) and loads the saved states. */
    synchronized void open(Context context) {
        if (!database.initialized.get() || openedOn != context) {
            database.dbHelper = new SQLiteOpenHelper(context, database.getDbName(), null, database.getVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (DbTable table : database.tables.values()) db.execSQL(table.getCreateSql());
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (DbTable table : database.tables.values()) table.onUpgrade(db, oldVersion, newVersion);
                }
            };
            openedOn = context;
            database.initialized.set(true);
        }
        ZXStatics.authState = settings.getInt(CoreSettings.KEY_AUTH_STATE, -1);
        ZXStatics.permissionDialogState = settings.getInt(CoreSettings.KEY_PERMISSION_DIALOG, 0);
    }

    private static final class ZXDatabase extends BaseDatabase {
        @Override
        public String getDbName() {
            return "zx_core.db";
        }

        @Override
        public int getVersion() {
            return 1;
        }
    }
}
