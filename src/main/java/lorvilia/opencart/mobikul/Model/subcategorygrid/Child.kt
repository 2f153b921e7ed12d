/*
 * Gson-mapped subcategory entry holding a name, column, path, image, thumb and icon, plus nested
 * children; constructor arguments only seed the nullable fields.
 */
package lorvilia.opencart.mobikul.model.subcategorygrid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Child constructor(
    name: String?,
    children: List<Any?>,
    column: String?,
    path: String?,
    image: String?,
    thumb: String?,
    icon: String?
) {
    @SerializedName("name")
    @field: Expose
    var name: String? = name

    @SerializedName("column")
    @field: Expose
    var column: String? = column

    @SerializedName("path")
    @field: Expose
    var path: String? = path

    @SerializedName("image")
    @field: Expose
    var image: String? = image

    @SerializedName("thumb")
    @field: Expose
    var thumb: String? = thumb

    @SerializedName("icon")
    @field: Expose
    var icon: String? = icon

    @SerializedName("children")
    @field: Expose
    /**
     * Declared as a list of Any, so Gson decodes nested objects here into generic maps rather than
     * typed entries.
     */
    var children: List<Any?>? = children
}
