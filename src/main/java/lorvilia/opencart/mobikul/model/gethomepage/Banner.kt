/*
 * Gson maps one banner slide by key; every field except image is a nullable string.
 */
package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One slide of the home banner.
 */
class Banner {
    /**
     * Unlike the other fields it has a non-null type and a default, and that default remains when
     * the key is absent.
     */
    @SerializedName("image")
    @Expose
    var image: String = ""

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("link")
    @Expose
    var link: String? = null

    @SerializedName("dominantColor")
    @Expose
    var dominantColor: String? = null
}
