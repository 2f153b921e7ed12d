/*
 * One row of RewardData.rewardData.
 */
package lorvilia.opencart.mobikul.model.rewarddatamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * reward points entry.
 */
class RewardDatum {
    /**
     * Snake-case key and property name, unlike dateAdded in Review or ReturnDatum.
     */
    @SerializedName("date_added")
    @Expose
    var date_added: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("points")
    @Expose
    var points: String? = null
}
