/*
 * Gson maps one category entry by key into nullable strings for its name, path, pictures and
 * colours, plus a nullable child flag.
 */
package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A top-level category of the drawer and the home page.
 */
class Category {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("path")
    @Expose
    var path: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    @SerializedName("dominantColorIcon")
    @Expose
    var dominantColorIcon: String? = null

    @SerializedName("dominantColor")
    @Expose
    var dominantColor: String? = null

    /**
     * Typed Boolean? rather than Boolean, so an absent key gives null, which is not the same as an
     * explicit false.
     */
    @SerializedName("childStatus")
    @Expose
    var childStatus: Boolean? = null
}
