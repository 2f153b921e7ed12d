package lorvilia.opencart.mobikul.model.transactionInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the transactions call: the balance and one row per transaction.
 */
class TransactionInfoDataModel : BaseModel() {
    @SerializedName("transactionText")
    @Expose
    var transactionText: String? = null

    @SerializedName("totalBalance")
    @Expose
    var totalBalance: String? = null

    @SerializedName("transactionData")
    @Expose
    var transactionData: ArrayList<TransactionDatum>? = null
}
