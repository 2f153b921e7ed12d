package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * chart of the period: x axis labels as [index, label] pairs, orders and customers as [index, value] pairs.
 */
class ChartData {
    @SerializedName("range")
    @Expose
    var range: String? = null

    @SerializedName("xaxis")
    @Expose
    var xaxis: ArrayList<ArrayList<String>>? = null

    @SerializedName("order")
    @Expose
    var order: ChartSeries? = null

    @SerializedName("customer")
    @Expose
    var customer: ChartSeries? = null
}
