/*
 * Gathers in one object the fixed strings the app uses as keys, plus a request code, two app
 * identifiers, a store listing link and a website address; callers read them from the object
 * directly or through instance, which returns the same object.
 */
package lorvilia.opencart.mobikul.helper

import android.content.Context

object  AppKeys {

    /**
     * The object itself, for callers that reach the keys through an instance.
     */
    val instance: AppKeys
        get() = this

    val categoryKey = "category"
    val featuredKey = "featured"
    /**
     * Holds the same string as featuredKey, so both name the same entry wherever they are used.
     */
    val featuredProductsKey = "featured"
    val latestKey = "latest"
    val popularKey = "popular"
    val recentlyKey = "recently"
    val latestProductKey = "latestProduct"
    val productIdKey = "productID"
    val orderIdKey = "mOrderId"
    val returnIdKey = "return_id"
    val wishlistPrefKey = "wishlistPref"
    val wishlistDeleteKey = "wishlistDelete"

    val cartKey = "cart"
    val configureViewKey = "configureView"

    val recentSearchKey = "recentSearch"
    val updateHomeKey = "updateHome"
    val partnerApprovalKey = "partnerApprovalRequred"
    val syncDataKey = "syncData"

    val cartItemsKey = "cartItems"
    val isLoggedInKey = "isLoggedIn"
    val customerIdKey = "customerId"
    val customerEmailKey = "customerEmail"
    val customerNameKey = "customerName"
    val firebaseTokenKey = "customerFirebaseToken"
    val tokenKey = "wk_token"
    val customerDataKey = "customerData"
    val isGuestKey = "isGuest"
    val gdprKey = "gdpr"
    val walletRecordIntentKey = "INTENT_KEY_WALLET_RECORD_DATA"
    val requestCode = 103
    val isSellerKey = "isSeller"
    /**
     * Values here are used exactly as spelt; changing one changes the key that later lookups must
     * match.
     */
    val languageCodeKey = "langaugeCode"
    val storeCodeKey = "storeCode"
    val localHomeReceiverKey = "localhomereciver"

    val bannerKey = "banner"
    val carouselKey = "carousel"
    val bestKey = "best"
    val bestProductsMethodName = "getBestProducts"
    val popularProductsMethodName = "getPopularProducts"
    val appIdentifier = "demo-store"
    val appId = "demo-store"
    /**
     * Builds the store link from the application's package name, so a package a.b gives a link
     * ending in id=a.b.
     */
    fun playStoreUrl(context: Context): String {
        return "https://play.google.com/store/apps/details?id=" + context.applicationContext.packageName
    }
    val websiteUrl: String
        get() = "https://www.demo-store.example/"

}
