/*
 * Gson fills one seller entry into these nullable properties; keys absent from the reply stay
 * null, and totalProducts is read as a number while the ids stay strings.
 */
package lorvilia.opencart.mobikul.marketplace.model.partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A seller in the list of all sellers.
 */
class Partner2 {
    @SerializedName("thumb") @Expose var thumb: String? = null
    @SerializedName("country") @Expose var country: String? = null
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("companyname") @Expose var companyname: String? = null
    @SerializedName("total_products") @Expose var totalProducts: Int? = null
    @SerializedName("customer_id") @Expose var customerId: String? = null
}
