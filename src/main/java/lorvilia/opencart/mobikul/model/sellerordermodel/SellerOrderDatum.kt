/*
 * One row of SellerOrderData.orders; SellerOrderData.orderTotals counts the orders on all pages.
 */
package lorvilia.opencart.mobikul.model.sellerordermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * order of a seller's products.
 */
class SellerOrderDatum {
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    /**
     * The lower-case keys orderstatus and productname must match the reply exactly, since Gson
     * matches names case-sensitively.
     */
    @SerializedName("orderstatus")
    @Expose
    var orderstatus: String? = null

    @SerializedName("dateAdded")
    @Expose
    var dateAdded: String? = null

    @SerializedName("productname")
    @Expose
    var productname: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Text, not a number.
     */
    @SerializedName("total")
    @Expose
    var total: String? = null
}
