/*
 * Gson model for a store's details. Each field is read from the JSON key of the same name and
 * marked @Expose. Every value, including image_width and image_height, is a String, and keys
 * absent from the JSON keep the empty-string default.
 */
package lorvilia.opencart.mobikul.store

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

class StoreInfo : BaseModel() {
    @SerializedName("store")
    @Expose
    var store: String = ""

    @SerializedName("address")
    @Expose
    var address: String = ""

    @SerializedName("geolocation")
    @Expose
    var geolocation: String = ""

    @SerializedName("telephone")
    @Expose
    var telephone: String = ""

    @SerializedName("fax")
    @Expose
    var fax: String = ""

    @SerializedName("image")
    @Expose
    var image: String = ""

    @SerializedName("open")
    @Expose
    var open: String = ""

    @SerializedName("comment")
    @Expose
    var comment: String = ""

    /**
     * Width and height arrive as strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("image_width")
    @Expose
    var image_width: String = ""

    @SerializedName("image_height")
    @Expose
    var image_height: String = ""
}
