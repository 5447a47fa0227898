/*
 * Keeps events as JSON text rows in one SQLite table until they are reported. save appends a row,
 * pending reads every row in id order, and remove deletes the ids a report sent. getInstance
 * shares one instance over the application context, so the code that reads pending and the code
 * that removes rows work on the same database.
 */
package app.pointer.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.select.AppContext
import org.json.JSONObject

/**
 * Events waiting to be reported, kept in a small SQLite table until PointerReporter has sent them.
 */
class PointerStorage private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // AUTOINCREMENT ids only grow, so ordering by id gives insertion order and a later event
        // never reuses a removed id.
        db.execSQL("CREATE TABLE $TABLE ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_JSON TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun save(json: JSONObject) {
        val values = ContentValues()
        values.put(COLUMN_JSON, json.toString())
        writableDatabase.insert(TABLE, null, values)
    }

    /**
     * The events not reported yet, oldest first, by row id.
     */
    fun pending(): Map<Long, JSONObject> {
        val result = LinkedHashMap<Long, JSONObject>()
        readableDatabase.query(TABLE, arrayOf(COLUMN_ID, COLUMN_JSON), null, null, null, null, COLUMN_ID)
            .use { cursor ->
                while (cursor.moveToNext()) {
                    // Column 0 is the id and column 1 the JSON, as listed in the query's
                    // projection. Text that is not valid JSON makes the JSONObject constructor
                    // throw.
                    result[cursor.getLong(0)] = JSONObject(cursor.getString(1))
                }
            }
        return result
    }

    /**
     * Drops the reported rows.
     */
    fun remove(ids: Collection<Long>) {
        val db = writableDatabase
        // All the deletes run in one transaction. If one throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every delete back.
        db.beginTransaction()
        try {
            for (id in ids) {
                db.delete(TABLE, "$COLUMN_ID = ?", arrayOf(id.toString()))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        private const val DB_NAME = "pointer.db"
        private const val TABLE = "pointer_event"
        private const val COLUMN_ID = "_id"
        private const val COLUMN_JSON = "json"

        @Volatile
        private var instance: PointerStorage? = null

        fun getInstance(): PointerStorage =
            instance ?: synchronized(this) {
                instance ?: PointerStorage(AppContext.context.applicationContext).also { instance = it }
            }
    }
}
