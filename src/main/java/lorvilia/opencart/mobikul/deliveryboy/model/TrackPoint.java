/*
 * One position on a delivery track, read from the "lat" and "lon" keys.
 */
package lorvilia.opencart.mobikul.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TrackPoint {
    /**
     * The coordinates stay Strings as sent. Convert them with Double.parseDouble before numeric
     * use; it throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("lat")
    private String lat;
    @Expose
    @SerializedName("lon")
    private String lon;

    public final String getLat() {
        return lat;
    }

    public final void setLat(String s) {
        lat = s;
    }

    public final String getLon() {
        return lon;
    }

    public final void setLon(String s) {
        lon = s;
    }
}
