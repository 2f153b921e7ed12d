/*
 * Room database over three entity tables, exposing four DAOs and created once per process.
 * Upgrades from version 10 run MIGRATION_10_11. Any other version change without a migration
 * rebuilds the database and drops its data. Main-thread queries are allowed.
 */
package lorvilia.opencart.mobikul.roomdatabase

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import lorvilia.opencart.mobikul.cart.ProductDao

@Database(entities = [SearchWord::class, RecentSearch::class, RecentViewed::class], version = 11, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun productDao(): ProductDao
    abstract fun searchWordDao(): SearchWordDao
    abstract fun recentViewedDao(): RecentViewedDao
    abstract fun cartDao(): CartDao

    companion object {
        @Volatile
        private var instance: AppDataBase? = null
        fun getDatabase(mContext: Context): AppDataBase {
            if (instance == null) {
                synchronized(AppDataBase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(mContext.applicationContext, AppDataBase::class.java, "roomDataBase")
                            .allowMainThreadQueries().addMigrations(MIGRATION_10_11).fallbackToDestructiveMigration().build()
                    }
                }
            }
            return instance!!
        }

        @JvmField
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing recentViewed rows get null in the new domiantColor column.
                database.execSQL("ALTER TABLE recentViewed ADD domiantColor TEXT")
            }
        }
    }
}
