/*
 * Holds one sort option decoded by Gson: display text, a value and an order, each seeded from the
 * constructor and left nullable.
 */
package lorvilia.opencart.mobikul.model.productsearch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sort constructor(
    text: String,
    value: String,
    order: String
) {
    @SerializedName("text")
    @field: Expose
    var text: String? = text

    @SerializedName("value")
    @field:Expose
    var value: String? = value

    @SerializedName("order")
    @field:Expose
    var order: String? = order
}
