package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * seller's dashboard: order, sale and customer totals, the chart for the period, sales by country and the latest orders.
 */
class DashboardData {
    @SerializedName("order")
    @Expose
    var order: Order? = null

    @SerializedName("sale")
    @Expose
    var sale: Sale? = null

    @SerializedName("customer")
    @Expose
    var customer: Customer? = null

    @SerializedName("chart")
    @Expose
    var chart: Chart? = null

    @SerializedName("chartdata")
    @Expose
    var chartdata: ChartData? = null

    @SerializedName("mapdata")
    @Expose
    var mapdata: ArrayList<MapData>? = null

    @SerializedName("orders")
    @Expose
    var orders: ArrayList<LatestOrder>? = null
}
