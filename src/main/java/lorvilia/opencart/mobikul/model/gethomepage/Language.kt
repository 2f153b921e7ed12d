/*
 * Gson maps one language entry into three nullable strings; any absent key leaves its field null.
 */
package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A language the store offers.
 */
class Language {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null
}
