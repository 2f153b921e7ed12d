/*
 * Gson-mapped subcategory grid entry with the same fields as the sibling Child class, except that
 * its children are typed. Gson can fill fields without running this constructor, so each may still
 * be null.
 */
package lorvilia.opencart.mobikul.model.subcategorygrid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubCategoryGridModel constructor(
    name: String?,
    children: List<lorvilia.opencart.mobikul.model.gethomepage.Child>,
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
     * Elements use the home-page Child type from another package, not the Child class beside this
     * one.
     */
    var children: List<lorvilia.opencart.mobikul.model.gethomepage.Child>? = children
}
