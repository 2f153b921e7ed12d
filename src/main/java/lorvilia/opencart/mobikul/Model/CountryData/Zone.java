/*
 * A single zone inside a country's zone list, holding the zone's name and zone_id as Gson reads
 * them.
 */
package lorvilia.opencart.mobikul.Model.CountryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Zone {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Like countryId, this is stored as text, so a zone matches only by the exact string, not by
     * numeric value.
     */
    @Expose
    @SerializedName("zone_id")
    private String zoneId;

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
     * @return The zoneId
     */
    public final String getZoneId() {
        return zoneId;
    }

    /**
     * @param zoneId The zone_id
     */
    public final void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

}
