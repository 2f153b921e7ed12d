package lorvilia.opencart.mobikul.model.registermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the registration form call: countries with zones, the privacy text, and whether a customer may register as seller.
 */
class RagisterData : BaseModel() {
    @SerializedName("becomeSeller")
    @Expose
    var becomeSeller: Boolean? = null

    @SerializedName("storeCountryId")
    @Expose
    var storeCountryId: String? = null

    @SerializedName("agreeInfo")
    @Expose
    var agreeInfo: AgreeInfo? = null

    @SerializedName("countryData")
    @Expose
    var countryData: ArrayList<lorvilia.opencart.mobikul.Model.CountryData.CountryDatum>? = null
}
