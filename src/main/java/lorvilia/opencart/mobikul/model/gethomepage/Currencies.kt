package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The store's currencies and the selected one (code).
 */
class Currencies {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("currencies")
    @Expose
    var currencies: ArrayList<Currency>? = null
}
