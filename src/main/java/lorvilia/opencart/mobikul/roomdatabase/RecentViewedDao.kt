package lorvilia.opencart.mobikul.roomdatabase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The products the customer has opened.
 */
@Dao
interface RecentViewedDao {
    /** Newest first: a product seen again is written anew (REPLACE), so it comes first again. */
    @Query("SELECT * FROM recentViewed ORDER BY rowid DESC")
    fun getAll(): List<RecentViewed>

    /** The product page records the product it shows; a product seen again replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentViewed: RecentViewed)
}
