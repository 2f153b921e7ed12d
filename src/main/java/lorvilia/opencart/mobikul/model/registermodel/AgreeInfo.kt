package lorvilia.opencart.mobikul.model.registermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * privacy policy the customer agrees to.
 */
class AgreeInfo {
    @SerializedName("data")
    @Expose
    var data: AgreeData? = null
}
