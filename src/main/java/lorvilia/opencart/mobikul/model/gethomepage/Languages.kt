package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The store's languages and the selected one (code).
 */
class Languages {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("languages")
    @Expose
    var languages: ArrayList<Language>? = null
}
