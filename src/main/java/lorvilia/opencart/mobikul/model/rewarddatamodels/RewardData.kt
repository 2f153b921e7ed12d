package lorvilia.opencart.mobikul.model.rewarddatamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the reward points call: the total and one row per points entry.
 */
class RewardData : BaseModel() {
    @SerializedName("rewardText")
    @Expose
    var rewardText: String? = null

    @SerializedName("totalPoints")
    @Expose
    var totalPoints: String? = null

    @SerializedName("rewardData")
    @Expose
    var rewardData: ArrayList<RewardDatum>? = null
}
