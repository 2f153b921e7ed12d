package lorvilia.opencart.mobikul.roomdatabase

import android.content.Context

/**
 * Reads and writes the search history and the recently viewed products through AppDataBase.
 */
object SearchHistoryDao {

    fun getRecentProducts(mContext: Context): List<RecentViewed>? =
        AppDataBase.getDatabase(mContext).recentViewedDao().getAll()

    /** The products of the search screen's recently viewed section: those kept there, then the products opened (recentViewed). */
    fun getRecentSearches(mContext: Context): List<RecentSearch>? =
        AppDataBase.getDatabase(mContext).searchWordDao().getRecentSearches() +
            (getRecentProducts(mContext) ?: emptyList()).mapNotNull { viewed ->
                val id = viewed.productId.toLongOrNull() ?: return@mapNotNull null
                RecentSearch().apply { this.id = id; title = viewed.name; image = viewed.thumb; price = viewed.price }
            }

    fun getSearchWords(mContext: Context): List<SearchWord>? =
        AppDataBase.getDatabase(mContext).searchWordDao().getAll()

    fun insert(mContext: Context, searchWord: SearchWord) {
        AppDataBase.getDatabase(mContext).searchWordDao().insert(searchWord)
    }
}
