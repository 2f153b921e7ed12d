package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Sales of the seller: formatted amount and change against the previous period (percent). */
class Sale {
    @SerializedName("heading_title") @Expose var headingTitle: String? = null
    @SerializedName("percentage") @Expose var percentage: Any? = null
    @SerializedName("total") @Expose var total: String? = null
}
