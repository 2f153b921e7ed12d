package lorvilia.opencart.mobikul.model.dashboardorderInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One step of an order's or a return's history; the comment is HTML.
 */
class History {
    @SerializedName("date_added")
    @Expose
    var dateAdded: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("comment")
    @Expose
    var comment: String? = null
}
