package lorvilia.opencart.mobikul.roomdatabase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The search words the customer entered and the products found, newest first.
 */
@Dao
interface SearchWordDao {
    @Query("SELECT * FROM searchWord ORDER BY id DESC")
    fun getAll(): List<SearchWord>

    @Insert
    fun insert(searchWord: SearchWord)

    @Query("DELETE FROM searchWord")
    fun deleteAll()

    @Query("SELECT * FROM recentSearch ORDER BY id DESC")
    fun getRecentSearches(): List<RecentSearch>
}
