package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * series of the chart as [index, value] pairs.
 */
class ChartSeries {
    @SerializedName("data")
    @Expose
    var data: ArrayList<ArrayList<String>>? = null
}
