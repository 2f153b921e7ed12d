package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A named product module of the home page.
 */
class Modules {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("productList")
    @Expose
    var productList: ArrayList<Featured>? = null
}
