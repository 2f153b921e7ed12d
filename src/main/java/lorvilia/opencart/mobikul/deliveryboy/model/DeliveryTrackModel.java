/*
 * Response model holding the delivery "track" as a list of TrackPoint positions. It has no setter,
 * so only deserialization fills it.
 */
package lorvilia.opencart.mobikul.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class DeliveryTrackModel extends BaseModel {
    @Expose
    @SerializedName("track")
    private ArrayList<TrackPoint> track;

    public final ArrayList<TrackPoint> getTrack() {
        return track;
    }
}
