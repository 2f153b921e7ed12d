package lorvilia.opencart.mobikul.model.getselldatamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A latest product on the marketplace home page with its seller; special is 0 without a special
 * price, formatted_price is then the price, else the special price.
 */
class Latest {
    @SerializedName("product_id") @Expose var productId: String? = null
    @SerializedName("seller_name") @Expose var sellerName: String? = null
    @SerializedName("country") @Expose var country: String? = null
    @SerializedName("avatar") @Expose var avatar: String? = null
    @SerializedName("seller_href") @Expose var sellerHref: String? = null
    @SerializedName("thumb") @Expose var thumb: String? = null
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("description") @Expose var description: String? = null
    @SerializedName("price") @Expose var price: String? = null
    @SerializedName("special") @Expose var special: Double? = null
    @SerializedName("tax") @Expose var tax: String? = null
    @SerializedName("hasOption") @Expose var hasOption: Boolean? = null
    @SerializedName("stock") @Expose var stock: String? = null
    @SerializedName("rating") @Expose var rating: Any? = null
    @SerializedName("href") @Expose var href: String? = null
    @SerializedName("customer_id") @Expose var customerId: String? = null
    @SerializedName("formatted_price") @Expose var formattedPrice: String? = null
}
