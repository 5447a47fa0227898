/*
 * Base for a table that knows its name and create statement and reaches SQLite through the
 * BaseDatabase stored in db. Both accessors throw until db is assigned. They then go through
 * BaseDatabase.getDb, which also throws if that database has no helper yet. onUpgrade does nothing
 * unless overridden.
 */
package com.zx.manager.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * 包名：com.zx.manager.core
 */
public abstract class DbTable {
    public abstract String getTableName();
    public abstract String getCreateSql();

    public BaseDatabase db;

    public final SQLiteDatabase readableDb(){
        if(db == null){
            throw new RuntimeException(StringBuilderFactory.create("table ").append(getTableName()).append(" has not been added to a db").toString());
        }
        return db.getDb().getReadableDatabase();
    }

    public final SQLiteDatabase writableDb(){
        if(db == null){
            throw new RuntimeException("table "+getTableName()+" has not been added to a db");
        }
        return db.getDb().getWritableDatabase();
    }

    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){

    }
}
