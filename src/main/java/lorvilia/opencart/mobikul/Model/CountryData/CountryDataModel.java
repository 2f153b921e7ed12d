/*
 * Gson response model whose single field is the list read from the "country_data" key; each
 * CountryDatum in that list carries a country's id, its name and its zones.
 */
package lorvilia.opencart.mobikul.Model.CountryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class CountryDataModel extends BaseModel {

    /**
     * This stays null when the response has no "country_data" key, so check it before iterating.
     */
    @Expose
    @SerializedName("country_data")
    private ArrayList<CountryDatum> countryData;

    /**
     * @return The countryData
     */
    public final ArrayList<CountryDatum> getCountryData() {
        return countryData;
    }

    /**
     * @param countryData The country_data
     */
    public final void setCountryData(ArrayList<CountryDatum> countryData) {
        this.countryData = countryData;
    }

}
