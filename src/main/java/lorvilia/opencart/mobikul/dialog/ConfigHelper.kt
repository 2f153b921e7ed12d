package lorvilia.opencart.mobikul.dialog

import android.content.Context
import android.content.SharedPreferences

import lorvilia.opencart.mobikul.helper.AppKeys

/**
 * Reads and writes the customer's stored settings. Everything lives in the customer data file
 * (AppKeys.customerDataKey) unless a file name is passed in; wishlist changes made on the wishlist
 * screen live in their own file (AppKeys.wishlistPrefKey) until the home screen has applied them.
 */
object ConfigHelper {

    private const val updateRequestedKey = "updateRequested"
    private const val gdprStatusKey = "gdprStatus"
    private const val currencyCodeKey = "currencyCode"

    private fun customerData(context: Context): SharedPreferences =
        context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE)

    fun setCartCount(context: Context, prefName: String, key: String, value: String?) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    /**
     * The cart count as text; "0" when nothing is stored.
     */
    fun getCartCount(context: Context, key: String): String {
        return customerData(context).getString(key, "0") ?: "0"
    }

    fun saveCartItems(context: Context, value: String?) {
        setCartCount(context, AppKeys.customerDataKey, AppKeys.cartItemsKey, value)
    }

    fun isUpdateRequested(context: Context): Boolean {
        return customerData(context).getBoolean(updateRequestedKey, false)
    }

    fun setUpdateRequested(context: Context, requested: Boolean) {
        customerData(context).edit().putBoolean(updateRequestedKey, requested).apply()
    }

    fun setGuestStatus(context: Context, guestStatus: Boolean) {
        customerData(context).edit().putBoolean(AppKeys.isGuestKey, guestStatus).apply()
    }

    fun setGdprAccepted(context: Context, accepted: Boolean) {
        customerData(context).edit().putBoolean(AppKeys.gdprKey, accepted).apply()
    }

    fun setGdprStatusValue(context: Context, value: String) {
        customerData(context).edit().putString(gdprStatusKey, value).apply()
    }

    /**
     * The store's GDPR status as last sent with the home page ("1" = on).
     */
    fun getGdprConfig(context: Context): String {
        return customerData(context).getString(gdprStatusKey, "0") ?: "0"
    }

    fun saveLoginState(context: Context, prefName: String, key: String, value: String) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun saveLanguage(context: Context, language: String) {
        customerData(context).edit().putString(AppKeys.languageCodeKey, language).apply()
    }

    fun saveCurrency(context: Context, currency: String) {
        customerData(context).edit().putString(currencyCodeKey, currency).apply()
    }

    fun isLoggedIn(context: Context): Boolean = ApiHeaders.isLoggedIn(context)

    val instance: ConfigHelper
        get() = this

    /** Whether the seller may fill every product tab, as the add-product screen last read it. */
    private var allProductTabsAllowed = false

    fun updateProductPermission(allowed: Boolean) {
        allProductTabsAllowed = allowed
    }

    /** After an empty attribute tab, the option tab follows when every tab is allowed. */
    fun getApiHeaders(context: Context): Boolean = allProductTabsAllowed

    /**
     * What each request sends for the session and the customer.
     */
    object ApiHeaders {
        private const val wishlistVisitedKey = "wishlistVisited"

        /**
         * The session token (wk_token) kept in the given file; "" when there is none.
         */
        fun getHeaders(context: Context, prefName: String): String {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(AppKeys.tokenKey, "") ?: ""
        }

        fun isLoggedIn(context: Context): Boolean {
            return customerData(context).getBoolean(AppKeys.isLoggedInKey, false)
        }

        /** After the discount tab, the special tab follows when every tab is allowed. */
        fun isSpecialEnabled(context: Context): Boolean = allProductTabsAllowed

        /** The wishlist is kept for logged-in customers only. */
        fun isWishlistAvailable(context: Context): Boolean = isLoggedIn(context)

        fun getCustomerName(context: Context, prefName: String): String? {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(AppKeys.customerNameKey, null)
        }

        fun getCustomerEmail(context: Context, prefName: String): String? {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(AppKeys.customerEmailKey, null)
        }

        fun getLanguageCode(context: Context): String? {
            return customerData(context).getString(AppKeys.languageCodeKey, null)
        }

        /**
         * Set when the wishlist screen has been opened, so the home screen re-reads the wishlist
         * flags of its products.
         */
        fun setWishlistVisited(context: Context, visited: Boolean) {
            context.getSharedPreferences(AppKeys.wishlistPrefKey, Context.MODE_PRIVATE).edit()
                .putBoolean(wishlistVisitedKey, visited).apply()
        }

        fun isWishlistUpdated(context: Context?): Boolean {
            return context?.getSharedPreferences(AppKeys.wishlistPrefKey, Context.MODE_PRIVATE)
                ?.getBoolean(wishlistVisitedKey, false) ?: false
        }

        /**
         * Ids of the products taken off the wishlist since the home screen last applied them.
         */
        fun getWishlistIds(context: Context?): ArrayList<String?>? {
            val ids = context?.getSharedPreferences(AppKeys.wishlistPrefKey, Context.MODE_PRIVATE)
                ?.getStringSet(AppKeys.wishlistDeleteKey, null) ?: return null
            return ArrayList<String?>(ids)
        }
    }
}
