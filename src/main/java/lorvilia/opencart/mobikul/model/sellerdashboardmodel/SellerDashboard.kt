package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of marketplace/getSellerDashboard: the seller's income panels, the chart of orders and
 * customers over the chosen range, orders by country and the latest orders.
 */
class SellerDashboard : BaseModel() {
    @SerializedName("data") @Expose var data: Data? = null

    class Data {
        @SerializedName("order") @Expose var order: Order? = null
        @SerializedName("sale") @Expose var sale: Sale? = null
        @SerializedName("customer") @Expose var customer: Customer? = null
        @SerializedName("chart") @Expose var chart: Chart? = null
        @SerializedName("chartdata") @Expose var chartdata: ChartData? = null
        @SerializedName("mapdata") @Expose var mapdata: List<MapData>? = null
        @SerializedName("orders") @Expose var orders: List<LatestOrder>? = null
    }

    /** Labels of the chart's ranges. */
    class Chart {
        @SerializedName("text_day") @Expose var textDay: String? = null
        @SerializedName("text_week") @Expose var textWeek: String? = null
        @SerializedName("text_month") @Expose var textMonth: String? = null
        @SerializedName("text_year") @Expose var textYear: String? = null
    }

    /** Chart points: each row is [index, value]; xaxis rows are [index, label]. */
    class ChartData {
        @SerializedName("range") @Expose var range: String? = null
        @SerializedName("xaxis") @Expose var xaxis: List<List<String>>? = null
        @SerializedName("order") @Expose var order: Series? = null
        @SerializedName("customer") @Expose var customer: Series? = null
    }

    class Series {
        @SerializedName("data") @Expose var data: List<List<String>>? = null
    }

    /** Orders and their amount from one country. */
    class MapData {
        @SerializedName("country") @Expose var country: String? = null
        @SerializedName("total") @Expose var total: String? = null
        @SerializedName("amount") @Expose var amount: String? = null
    }

    class LatestOrder {
        @SerializedName("order_id") @Expose var orderId: String? = null
        @SerializedName("status") @Expose var status: String? = null
        @SerializedName("date_added") @Expose var dateAdded: String? = null
        @SerializedName("customer") @Expose var customer: String? = null
        @SerializedName("total") @Expose var total: String? = null
    }
}
