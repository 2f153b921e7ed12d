package lorvilia.opencart.mobikul.model.guestcheckoutmodel

import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.Model.CountryData.CountryDatum
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the checkout's "guest" step: the countries (with their zones) a guest can choose and
 * the store's default country.
 */
class GuestCheckout : BaseModel() {
    @SerializedName("guest")
    var guest: Guest? = null
}

class Guest {
    @SerializedName("country_id")
    var countryId: String? = null

    @SerializedName("country_data")
    var countryData: ArrayList<CountryDatum>? = null
}
