/*
 * Gson fills one product tile by key; the home reply uses it for the popular, best, featured and
 * latest lists and for each module's productList.
 */
package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product of a home page section or module.
 */
class Featured {
    @SerializedName("productId")
    @Expose
    var productId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    /**
     * special and formattedSpecial are separate strings kept as sent; nothing here relates one to
     * the other.
     */
    @SerializedName("special")
    @Expose
    var special: String? = null

    @SerializedName("formattedSpecial")
    @Expose
    var formattedSpecial: String? = null

    @SerializedName("hasOption")
    @Expose
    var hasOption: Boolean? = null

    @SerializedName("wishlist_status")
    @Expose
    var wishlist_status: Boolean? = null

    @SerializedName("dominantColor")
    @Expose
    var dominantColor: String? = null

    /**
     * Non-null with a false default, so an absent key reads as false, unlike the nullable flags
     * above.
     */
    @SerializedName("isAr")
    @Expose
    var isAr: Boolean = false
}
