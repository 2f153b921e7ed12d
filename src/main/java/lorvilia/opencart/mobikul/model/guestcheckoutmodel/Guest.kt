package lorvilia.opencart.mobikul.model.guestcheckoutmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * guest step's data; countryId is the country to preselect.
 */
class Guest {
    @SerializedName("countryId")
    @Expose
    var countryId: String? = null

    @SerializedName("countryData")
    @Expose
    var countryData: ArrayList<lorvilia.opencart.mobikul.Model.CountryData.CountryDatum>? = null
}
