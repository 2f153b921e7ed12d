package lorvilia.opencart.mobikul.model.addressformmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.Model.CountryData.CountryDatum
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of customer/getAddressInfo: the address to edit (none for a new one) and the countries
 * with their zones to choose from.
 */
class AddressForm : BaseModel() {
    @SerializedName("addressData")
    @Expose
    var addressData: AddressFormData? = null

    @SerializedName("countryData")
    @Expose
    var countryData: ArrayList<CountryDatum>? = null
}

/**
 * The fields of one address; default tells whether it is the customer's default address.
 */
class AddressFormData {
    @SerializedName("address_id") @Expose var addressId: String? = null
    @SerializedName("firstname") @Expose var firstname: String? = null
    @SerializedName("lastname") @Expose var lastname: String? = null
    @SerializedName("company") @Expose var company: String? = null
    @SerializedName("address_1") @Expose var address1: String? = null
    @SerializedName("address_2") @Expose var address2: String? = null
    @SerializedName("city") @Expose var city: String? = null
    @SerializedName("postcode") @Expose var postcode: String? = null
    @SerializedName("country_id") @Expose var countryId: String? = null
    @SerializedName("zone_id") @Expose var zoneId: String? = null
    @SerializedName("default") @Expose var default: Boolean? = null
}
