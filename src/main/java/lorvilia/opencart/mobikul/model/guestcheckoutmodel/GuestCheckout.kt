package lorvilia.opencart.mobikul.model.guestcheckoutmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the checkout's guest step: the countries (with zones) for the guest's address.
 */
class GuestCheckout : BaseModel() {
    @SerializedName("guest")
    @Expose
    var guest: Guest? = null
}
