/*
 * Holds one wallet transaction entry that Gson fills from JSON under the serialized key names. It
 * also moves between Android components as a Parcelable: writeToParcel writes the five strings,
 * the parcel constructor reads them back in the same order, and CREATOR rebuilds instances and
 * arrays from a parcel.
 */
package lorvilia.opencart.wallet.mywalletsys.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreditDebitData() : Parcelable {

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null
    @SerializedName("amount")
    @Expose
    var amount: String? = null
    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("date")
    @Expose
    var date: String? = null
    @SerializedName("desc")
    @Expose
    var desc: String? = null

    /**
     * Reads must follow the exact order of writeToParcel. Adding or reordering a field on only one
     * side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        orderId = parcel.readString()
        amount = parcel.readString()
        status = parcel.readString()
        date = parcel.readString()
        desc = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(amount)
        parcel.writeString(status)
        parcel.writeString(date)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditDebitData> {
        override fun createFromParcel(parcel: Parcel): CreditDebitData {
            return CreditDebitData(parcel)
        }

        override fun newArray(size: Int): Array<CreditDebitData?> {
            return arrayOfNulls(size)
        }
    }

}
