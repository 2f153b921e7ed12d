package lorvilia.opencart.mobikul.model.getselldatamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * marketplace home: long-time sellers and the latest products, with their section headings.
 */
class SellData {
    @SerializedName("textLongTimeSeller")
    @Expose
    var textLongTimeSeller: String? = null

    @SerializedName("textLatestProduct")
    @Expose
    var textLatestProduct: String? = null

    @SerializedName("partners")
    @Expose
    var partners: ArrayList<Partner>? = null

    @SerializedName("latest")
    @Expose
    var latest: ArrayList<Latest>? = null
}
