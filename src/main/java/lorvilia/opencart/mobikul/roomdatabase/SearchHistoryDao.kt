package lorvilia.opencart.mobikul.roomdatabase

import android.content.Context

/**
 * Reads and writes the search history and the recently viewed products through AppDataBase.
 */
object SearchHistoryDao {

    fun getRecentProducts(mContext: Context): List<RecentViewed>? =
        AppDataBase.getDatabase(mContext).recentViewedDao().getAll()

    fun getRecentSearches(mContext: Context): List<RecentSearch>? =
        AppDataBase.getDatabase(mContext).searchWordDao().getRecentSearches()

    fun getSearchWords(mContext: Context): List<SearchWord>? =
        AppDataBase.getDatabase(mContext).searchWordDao().getAll()

    fun insert(mContext: Context, searchWord: SearchWord) {
        AppDataBase.getDatabase(mContext).searchWordDao().insert(searchWord)
    }
}
