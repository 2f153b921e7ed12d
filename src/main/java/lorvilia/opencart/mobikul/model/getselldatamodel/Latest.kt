/*
 * Gson fills one marketplace product by key. The price fields mix types, and seller fields
 * (customer id, name, link, avatar, country) come alongside the product fields.
 */
package lorvilia.opencart.mobikul.model.getselldatamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * product recently added by a seller.
 */
class Latest {
    @SerializedName("productId")
    @Expose
    var productId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("formattedPrice")
    @Expose
    var formattedPrice: String? = null

    /**
     * Typed Double?, unlike the string price fields, so a JSON number parses while a string that
     * is not a number makes parsing fail.
     */
    @SerializedName("special")
    @Expose
    var special: Double? = null

    @SerializedName("tax")
    @Expose
    var tax: String? = null

    @SerializedName("hasOption")
    @Expose
    var hasOption: Boolean? = null

    @SerializedName("stock")
    @Expose
    var stock: String? = null

    /**
     * Typed Any?, so Gson keeps whatever JSON arrives: a number becomes a Double, a string a
     * String, and an object a map.
     */
    @SerializedName("rating")
    @Expose
    var rating: Any? = null

    @SerializedName("href")
    @Expose
    var href: String? = null

    @SerializedName("customerId")
    @Expose
    var customerId: String? = null

    @SerializedName("sellerName")
    @Expose
    var sellerName: String? = null

    @SerializedName("sellerHref")
    @Expose
    var sellerHref: String? = null

    @SerializedName("avatar")
    @Expose
    var avatar: String? = null

    @SerializedName("country")
    @Expose
    var country: String? = null
}
