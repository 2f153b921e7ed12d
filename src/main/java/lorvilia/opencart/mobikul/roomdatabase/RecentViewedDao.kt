package lorvilia.opencart.mobikul.roomdatabase

import androidx.room.Dao
import androidx.room.Query

/**
 * The products the customer has opened.
 */
@Dao
interface RecentViewedDao {
    @Query("SELECT * FROM recentViewed")
    fun getAll(): List<RecentViewed>
}
