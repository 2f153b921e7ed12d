/*
 * One row of TransactionInfoDataModel.transactionData, whose totalBalance is a separate text
 * field.
 */
package lorvilia.opencart.mobikul.model.transactionInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * transaction.
 */
class TransactionDatum {
    @SerializedName("date_added")
    @Expose
    var date_added: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * Text, not a number; parse it before summing.
     */
    @SerializedName("amount")
    @Expose
    var amount: String? = null
}
