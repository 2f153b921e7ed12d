/*
 * One country entry from the country_data list. It holds the country's id and display name as
 * strings plus the zones that belong to it. Gson fills each field through the serialized name on
 * that field.
 */
package lorvilia.opencart.mobikul.Model.CountryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CountryDatum {

    /**
     * The id is kept as a String, exactly as the JSON gives it, so ids compare as text: "7" and
     * "07" are different ids.
     */
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Each Zone here has its own name and zone_id; this list is null when the "zone" key is
     * absent.
     */
    @Expose
    @SerializedName("zone")
    private ArrayList<Zone> zone;

    /**
     * @return The countryId
     */
    public final String getCountryId() {
        return countryId;
    }

    /**
     * @param countryId The country_id
     */
    public final void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * @return The name
     */
    public final String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @return The zone
     */
    public final ArrayList<Zone> getZone() {
        return zone;
    }

    /**
     * @param zone The zone
     */
    public final void setZone(ArrayList<Zone> zone) {
        this.zone = zone;
    }

}
