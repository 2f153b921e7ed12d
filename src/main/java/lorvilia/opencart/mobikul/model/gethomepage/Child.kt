package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A child category under a category of the grid.
 */
class Child {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("path")
    @Expose
    var path: String? = null
}
