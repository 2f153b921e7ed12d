/*
 * One entry of ReturnOrderRequest.returnReasons.
 */
package lorvilia.opencart.mobikul.model.returnorderrequestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * reason for returning a product.
 */
class ReturnReason {
    /**
     * Kept as text, and null when the key is missing.
     */
    @SerializedName("returnReasonId")
    @Expose
    var returnReasonId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
