/*
 * Gson maps one seller entry by key.
 */
package lorvilia.opencart.mobikul.model.getselldatamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * seller of the marketplace home.
 */
class Partner {
    @SerializedName("customerId")
    @Expose
    var customerId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("country")
    @Expose
    var country: String? = null

    /**
     * Int? so an absent count stays null; a JSON number like 12 becomes 12, while a fractional
     * value makes parsing fail.
     */
    @SerializedName("totalProducts")
    @Expose
    var totalProducts: Int? = null
}
