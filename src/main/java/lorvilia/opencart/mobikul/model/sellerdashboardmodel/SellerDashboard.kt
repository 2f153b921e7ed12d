package lorvilia.opencart.mobikul.model.sellerdashboardmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the seller dashboard call for one period (range).
 */
class SellerDashboard : BaseModel() {
    @SerializedName("data")
    @Expose
    var data: DashboardData? = null
}
