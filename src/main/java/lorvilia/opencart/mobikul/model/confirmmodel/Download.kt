package lorvilia.opencart.mobikul.model.confirmmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A downloadable file a product can be linked to.
 */
class Download {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("download_id")
    @Expose
    var downloadId: String? = null
}
