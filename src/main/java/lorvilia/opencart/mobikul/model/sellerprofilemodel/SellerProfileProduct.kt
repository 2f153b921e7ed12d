/*
 * One entry of SellerProfile.products.
 */
package lorvilia.opencart.mobikul.model.sellerprofilemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * product of the seller.
 */
class SellerProfileProduct {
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
     * An Int?, unlike formattedSpecial, which holds text.
     */
    @SerializedName("special")
    @Expose
    var special: Int? = null

    @SerializedName("formattedSpecial")
    @Expose
    var formattedSpecial: String? = null

    /**
     * A Boolean? that stays null when absent, unlike wishlist_status.
     */
    @SerializedName("hasOption")
    @Expose
    var hasOption: Boolean? = null

    /**
     * An Int?, while Review's rating is text.
     */
    @SerializedName("rating")
    @Expose
    var rating: Int? = null

    /**
     * Non-null with default false, so a missing key reads as false rather than null.
     */
    @SerializedName("wishlist_status")
    @Expose
    var wishlist_status: Boolean = false
}
