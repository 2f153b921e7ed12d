package lorvilia.opencart.mobikul.model.searchproductmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * product whose name matches the search text.
 */
class SearchDatum {
    @SerializedName("productId")
    @Expose
    var productId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
