// Stand-in for the ZX device-id SDK (com.zx.manager.core), not the SDK itself: no registry here
// serves it. Only the members the project's copies of its tasks and logger use.
package com.zx.manager.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The SDK's settings, a text value by number, in table zx_settings. */
public class CoreSettings extends DbTable {
    /** The key SetPermissionDialogTask writes. */
    static final int KEY_PERMISSION_DIALOG = 20;
    static final int KEY_AUTH_STATE = 21;
    static final int KEY_ENABLE_STATE = 22;

    @Override
    public String getTableName() {
        return "zx_settings";
    }

    @Override
    public String getCreateSql() {
        return "CREATE TABLE IF NOT EXISTS zx_settings (setting_key INTEGER PRIMARY KEY, setting_value TEXT)";
    }

    public void setAuthState(int state) {
        ZXStatics.authState = state;
        putValue(KEY_AUTH_STATE, String.valueOf(state), false);
    }

    public void setEnableState(int state) {
        putValue(KEY_ENABLE_STATE, String.valueOf(state), false);
    }

    /** Saves value under key, replacing the old one; with async the write runs on its own thread. */
    public void putValue(int key, String value, boolean async) {
        Runnable write = () -> {
            ContentValues values = new ContentValues();
            values.put("setting_key", key);
            values.put("setting_value", value);
            writableDb().insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        };
        if (async) {
            new Thread(() -> {
                try {
                    write.run();
                } catch (Throwable t) {
                    ErrorReporter.report(t, StringBuilderFactory.create("CoreSettings.putValue failed: "));
                }
            }, "zx-settings").start();
        } else {
            write.run();
        }
    }

    /** The saved value of key as a number, or def when there is none (or it is not a number). */
    int getInt(int key, int def) {
        try (Cursor cursor = readableDb().rawQuery(
                "SELECT setting_value FROM zx_settings WHERE setting_key = ?", new String[]{String.valueOf(key)})) {
            return cursor.moveToFirst() ? Integer.parseInt(cursor.getString(0)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
