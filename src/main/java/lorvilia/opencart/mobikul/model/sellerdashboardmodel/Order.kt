package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Orders of the seller: count and change against the previous period (percent). */
class Order {
    @SerializedName("heading_title") @Expose var headingTitle: String? = null
    @SerializedName("percentage") @Expose var percentage: Any? = null
    @SerializedName("total") @Expose var total: String? = null
}
