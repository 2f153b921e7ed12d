/*
 * Gson fills data from the reply's data object; it stays null when that object is absent.
 */
package lorvilia.opencart.mobikul.model.getselldatamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the marketplace home call.
 */
class GetSellData : BaseModel() {
    @SerializedName("data")
    @Expose
    var data: SellData? = null
}
