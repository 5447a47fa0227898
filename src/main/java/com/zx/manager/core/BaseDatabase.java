/*
 * Base for a database description. Subclasses give its name and version, and callers fill in the
 * helper, the table map keyed by table class, and the initialized flag. getDb returns the helper.
 */
package com.zx.manager.core;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 包名：com.zx.manager.core
 */
public abstract class BaseDatabase {
    public abstract String getDbName();
    public abstract int getVersion();

    public SQLiteOpenHelper dbHelper;
    public Map<Class<? extends DbTable>, DbTable> tables = new HashMap<>();
    public AtomicBoolean initialized = new AtomicBoolean(false);

    public final SQLiteOpenHelper getDb(){
        if(dbHelper == null){
            // Throws instead of returning null, so access before setup stops with the database
            // name in the message.
            throw new RuntimeException(StringBuilderFactory.create("db ").append(getDbName()).append(" has not been initialized").toString());
        }
        return dbHelper;
    }
}
