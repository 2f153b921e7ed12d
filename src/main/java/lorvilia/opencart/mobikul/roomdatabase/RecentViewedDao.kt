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
    @Query("SELECT * FROM recentViewed")
    fun getAll(): List<RecentViewed>

    /** The product page records the product it shows; a product seen again replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentViewed: RecentViewed)
}
