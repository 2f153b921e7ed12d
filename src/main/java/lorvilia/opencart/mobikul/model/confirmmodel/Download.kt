package lorvilia.opencart.mobikul.model.confirmmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * downloadable file a seller can attach to a product.
 */
class Download {
    @SerializedName("downloadId")
    @Expose
    var downloadId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
