/*
 * Gson maps one carousel entry by key into four nullable strings; an absent key leaves its field
 * null, and nothing is validated.
 */
package lorvilia.opencart.mobikul.model.gethomepage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One brand of the home carousel.
 */
class Carousel {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("link")
    @Expose
    var link: String? = null

    @SerializedName("dominantColor")
    @Expose
    var dominantColor: String? = null
}
