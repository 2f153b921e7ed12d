/*
 * Gson maps one currency entry; code and title stay null when their keys are absent.
 */
package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A currency the store offers.
 */
class Currency {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null
}
