package lorvilia.opencart.mobikul.model.subcategoryModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the subcategories call: the children of a category.
 */
class SubCategoryModel : BaseModel() {
    @SerializedName("categories")
    @Expose
    var categories: ArrayList<Category>? = null
}
