/*
 * Gson fills one order row by key; every field is a nullable string, so an absent key leaves null
 * and nothing is parsed or checked.
 */
package lorvilia.opencart.mobikul.model.dashboardmyorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * order of the order history.
 */
class OrderDatum {
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("dateAdded")
    @Expose
    var dateAdded: String? = null

    /**
     * This is a single string, not a list, holding whatever text the shop sends.
     */
    @SerializedName("products")
    @Expose
    var products: String? = null

    @SerializedName("total")
    @Expose
    var total: String? = null
}
