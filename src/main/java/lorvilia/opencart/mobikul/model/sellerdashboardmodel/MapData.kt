/*
 * One entry of DashboardData.mapdata, for one country.
 */
package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * seller's orders from one country.
 */
class MapData {
    @SerializedName("country")
    @Expose
    var country: String? = null

    /**
     * Both total and amount are text; parse them before summing or sorting.
     */
    @SerializedName("total")
    @Expose
    var total: String? = null

    @SerializedName("amount")
    @Expose
    var amount: String? = null
}
