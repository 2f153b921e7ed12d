/*
 * Labels for the period choices, read from DashboardData.chart; ChartData.range tells which period
 * the chart shows.
 */
package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * names of the chart periods.
 */
class Chart {
    /**
     * All four are display text, null when absent.
     */
    @SerializedName("textDay")
    @Expose
    var textDay: String? = null

    @SerializedName("textWeek")
    @Expose
    var textWeek: String? = null

    @SerializedName("textMonth")
    @Expose
    var textMonth: String? = null

    @SerializedName("textYear")
    @Expose
    var textYear: String? = null
}
