package lorvilia.opencart.mobikul.model.getaddressmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the address book call; default is the id of the default address.
 */
class GetAddress : BaseModel() {
    @SerializedName("addressData")
    @Expose
    var addressData: ArrayList<AddressDatum>? = null

    @SerializedName("default")
    @Expose
    var default: String? = null
}
