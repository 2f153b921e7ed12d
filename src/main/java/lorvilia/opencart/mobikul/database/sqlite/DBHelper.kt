package lorvilia.opencart.mobikul.database.sqlite

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Offline copies of API replies: one row per call name (e.g. "getHomepage") holding the reply's
 * JSON, and optionally the value of the call's argument.
 */
class DBHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_NAME ($COLUMN_DATA TEXT, $COLUMN_KEY TEXT NOT NULL, $COLUMN_ARG TEXT, PRIMARY KEY ($COLUMN_KEY, $COLUMN_ARG))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    /**
     * Stores (or replaces) the JSON of a call.
     */
    fun addData(key: String, arg: String?, data: String) {
        val values = ContentValues()
        values.put(COLUMN_DATA, data)
        values.put(COLUMN_KEY, key)
        values.put(COLUMN_ARG, arg ?: "")
        writableDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * The stored JSON of a call in column 0, or an empty cursor when none is stored.
     */
    fun getData(key: String, arg: String?): Cursor? {
        return readableDatabase.query(TABLE_NAME, arrayOf(COLUMN_DATA), "$COLUMN_KEY = ? AND $COLUMN_ARG = ?",
            arrayOf(key, arg ?: ""), null, null, null)
    }

    companion object {
        private const val DATABASE_NAME = "offlineData.db"
        private const val DATABASE_VERSION = 1
        private const val TABLE_NAME = "offlineData"
        private const val COLUMN_DATA = "data"
        private const val COLUMN_KEY = "key"
        private const val COLUMN_ARG = "arg"
    }
}
