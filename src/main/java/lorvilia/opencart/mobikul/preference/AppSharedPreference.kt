package lorvilia.opencart.mobikul.preference

import android.content.Context

/**
 * The search words the customer has entered, kept as a set in their own preference file.
 */
object AppSharedPreference {

    private const val searchHistoryFile = "searchHistory"
    private const val searchHistoryKey = "searchHistory"

    fun getSearchHistory(context: Context): MutableSet<String>? {
        val stored = context.getSharedPreferences(searchHistoryFile, Context.MODE_PRIVATE)
            .getStringSet(searchHistoryKey, null) ?: return null
        return HashSet(stored)
    }

    fun setSearchHistory(context: Context, searchHistory: Set<String>) {
        context.getSharedPreferences(searchHistoryFile, Context.MODE_PRIVATE).edit()
            .putStringSet(searchHistoryKey, searchHistory).apply()
    }
}
