/*
 * Gson fills one history entry by key into three nullable strings, each left null when its key is
 * absent and otherwise kept exactly as sent.
 */
package lorvilia.opencart.mobikul.model.dashboardorderInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * status change of an order or return.
 */
class History {
    @SerializedName("dateAdded")
    @Expose
    var dateAdded: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("comment")
    @Expose
    var comment: String? = null
}
