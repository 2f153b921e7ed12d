/*
 * Carries the wallet response: credit and debit lists, counts, totals, amount limits, terms text,
 * balance and bank details. Gson fills the annotated fields from JSON. The balance and bank
 * setters call notifyPropertyChanged with their BR ids, so bound views refresh when those values
 * change. As a Parcelable it writes only the scalar fields in a fixed order. Credits, debits and
 * balance are not part of the parcel, so they are null on a record rebuilt from one.
 */
package lorvilia.opencart.wallet.mywalletsys.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.BR

class WalletRecord() : BaseObservable(), Parcelable {
    @SerializedName("credits")
    @Expose
    var credits: ArrayList<CreditDebitData>? = null

    @SerializedName("debits")
    @Expose
    var debits: ArrayList<CreditDebitData>? = null

    var wallet_bank_id: String? = null

    /**
     * This is a nullable Int, so an absent count stays null rather than becoming 0. writeValue and
     * readValue carry that null through the parcel.
     */
    @SerializedName("credit_count")
    @Expose
    var creditCount: Int? = null

    @SerializedName("debit_count")
    @Expose
    var debitCount: Int? = null

    @SerializedName("total_credits")
    @Expose
    var totalCredits: String? = null

    @SerializedName("total_debits")
    @Expose
    var totalDebits: String? = null

    @SerializedName("data_terms")
    @Expose
    var dataTerms: String? = null

    @SerializedName("min_amount")
    @Expose
    var minAmount: String? = null

    @SerializedName("max_amount")
    @Expose
    var maxAmount: String? = null

    @SerializedName("limit_warning")
    @Expose
    var limitWarning: String? = null

    @Expose
    var balance: String? = null
        set(value) {
            // Code must assign through this setter to reach bound views. Only the setter sends
            // BR.balance; writing the backing field directly would not refresh them.
            field = value
            notifyPropertyChanged(BR.balance)
        }

    @Expose
    var bank_name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bank_name)
        }

    @Expose
    var bank_branch_number: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bank_branch_number)
        }

    @Expose
    var bank_account_number: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bank_account_number)
        }

    @Expose
    var bank_account_name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bank_account_name)
        }

    @Expose
    var bank_swift_code: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bank_swift_code)
        }

    /**
     * Must mirror writeToParcel field for field. The bank assignments go through the notifying
     * setters, but a freshly built object has no listeners yet.
     */
    constructor(parcel: Parcel) : this() {
        wallet_bank_id = parcel.readString()
        // readValue returns the boxed Integer or null exactly as written, and the safe cast keeps
        // a null instead of throwing.
        creditCount = parcel.readValue(Int::class.java.classLoader) as? Int
        debitCount = parcel.readValue(Int::class.java.classLoader) as? Int
        totalCredits = parcel.readString()
        totalDebits = parcel.readString()
        dataTerms = parcel.readString()
        minAmount = parcel.readString()
        maxAmount = parcel.readString()
        limitWarning = parcel.readString()
        bank_name = parcel.readString()
        bank_branch_number = parcel.readString()
        bank_account_number = parcel.readString()
        bank_account_name = parcel.readString()
        bank_swift_code = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wallet_bank_id)
        parcel.writeValue(creditCount)
        parcel.writeValue(debitCount)
        parcel.writeString(totalCredits)
        parcel.writeString(totalDebits)
        parcel.writeString(dataTerms)
        parcel.writeString(minAmount)
        parcel.writeString(maxAmount)
        parcel.writeString(limitWarning)
        parcel.writeString(bank_name)
        parcel.writeString(bank_branch_number)
        parcel.writeString(bank_account_number)
        parcel.writeString(bank_account_name)
        parcel.writeString(bank_swift_code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletRecord> {
        override fun createFromParcel(parcel: Parcel): WalletRecord {
            return WalletRecord(parcel)
        }

        override fun newArray(size: Int): Array<WalletRecord?> {
            return arrayOfNulls(size)
        }
    }

}
