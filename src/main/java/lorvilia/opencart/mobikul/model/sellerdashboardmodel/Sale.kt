/*
 * Read from DashboardData.sale; shaped like Order and Customer.
 */
package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * seller's sales: total and change in percent.
 */
class Sale {
    @SerializedName("headingTitle")
    @Expose
    var headingTitle: String? = null

    @SerializedName("total")
    @Expose
    var total: String? = null

    /**
     * Text like total; a missing key leaves null rather than zero.
     */
    @SerializedName("percentage")
    @Expose
    var percentage: String? = null
}
