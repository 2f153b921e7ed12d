package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Customers who bought from the seller: count and change against the previous period (percent). */
class Customer {
    @SerializedName("heading_title") @Expose var headingTitle: String? = null
    @SerializedName("percentage") @Expose var percentage: Any? = null
    @SerializedName("total") @Expose var total: String? = null
}
