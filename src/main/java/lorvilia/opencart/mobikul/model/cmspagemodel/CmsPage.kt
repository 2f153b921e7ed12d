package lorvilia.opencart.mobikul.model.cmspagemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the information page call; description is HTML.
 */
class CmsPage : BaseModel() {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null
}
