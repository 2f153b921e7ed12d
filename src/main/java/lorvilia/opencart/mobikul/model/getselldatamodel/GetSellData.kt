package lorvilia.opencart.mobikul.model.getselldatamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of marketplace/getSellData: the marketplace home page (sellers and their latest products).
 */
class GetSellData : BaseModel() {
    @SerializedName("data")
    @Expose
    var data: Data? = null

    class Data {
        @SerializedName("text_long_time_seller")
        @Expose
        var textLongTimeSeller: String? = null

        @SerializedName("partners")
        @Expose
        var partners: List<Partner>? = null

        @SerializedName("text_latest_product")
        @Expose
        var textLatestProduct: String? = null

        @SerializedName("latest")
        @Expose
        var latest: List<Latest>? = null
    }
}
