/*
 * A saved wallet payee, filled by Gson from JSON keys such as wallet_payee_id and payee_email. It
 * can travel in a Parcel, and its identity comes from payeeId alone.
 */
package lorvilia.opencart.wallet.transferWalletMoney.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WalletPayee() : Parcelable {
    @SerializedName("wallet_payee_id") @Expose
    var payeeId: String? = null
    @SerializedName("customer_id") @Expose
    var customerId: String? = null
    @SerializedName("payee_email") @Expose
    var payeeEmail: String? = null
    @SerializedName("date_added") @Expose
    var dateAdded: String? = null
    @SerializedName("name") @Expose
    var payeeName: String? = null


    /**
     * Reads the five strings in the same order writeToParcel writes them; reordering either side
     * puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        payeeId = parcel.readString()
        customerId = parcel.readString()
        payeeEmail = parcel.readString()
        dateAdded = parcel.readString()
        payeeName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payeeId)
        parcel.writeString(customerId)
        parcel.writeString(payeeEmail)
        parcel.writeString(dateAdded)
        parcel.writeString(payeeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Payees match when their payeeId matches, whatever the other fields hold, so two payees whose
     * ids are both null are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is WalletPayee && other.payeeId == payeeId
    }

    /**
     * Hashes only payeeId to stay consistent with equals; a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return payeeId?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<WalletPayee> {
        override fun createFromParcel(parcel: Parcel): WalletPayee {
            return WalletPayee(parcel)
        }

        override fun newArray(size: Int): Array<WalletPayee?> {
            return arrayOfNulls(size)
        }
    }

}
