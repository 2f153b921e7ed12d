/*
 * Maps the confirmation reply through Gson; success stays null whenever the reply carries no
 * success object.
 */
package lorvilia.opencart.mobikul.model.confirmordermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the order confirmation call.
 */
class ConfirmOrder : BaseModel() {
    @SerializedName("success")
    @Expose
    var success: Success? = null
}
