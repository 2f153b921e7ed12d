package lorvilia.opencart.mobikul.model.getaddressmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * address of the address book, value being the formatted address.
 */
class AddressDatum {
    @SerializedName("addressId")
    @Expose
    var addressId: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null
}
