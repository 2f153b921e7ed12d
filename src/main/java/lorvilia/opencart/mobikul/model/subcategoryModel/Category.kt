/*
 * One entry of SubCategoryModel.categories.
 */
package lorvilia.opencart.mobikul.model.subcategoryModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * subcategory; childStatus tells whether it has children of its own.
 */
class Category {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("path")
    @Expose
    var path: String? = null

    /**
     * image and icon are separate keys, each null when absent.
     */
    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    @SerializedName("dominantColor")
    @Expose
    var dominantColor: String? = null

    /**
     * A Boolean?, so a missing key leaves null, neither true nor false; a check like childStatus
     * == true treats null as no children.
     */
    @SerializedName("childStatus")
    @Expose
    var childStatus: Boolean? = null
}
