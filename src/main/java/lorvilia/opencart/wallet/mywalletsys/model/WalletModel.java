/*
 * Gson response model that wraps one WalletRecord, read from the "walletRecord" key, on top of
 * BaseModel's fields. The record is null when that key is absent.
 */
package lorvilia.opencart.wallet.mywalletsys.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

final public class WalletModel extends BaseModel {

    @Expose
    @SerializedName("walletRecord")
    private WalletRecord walletRecord;


    public WalletModel() {
        super();
    }


    public final WalletRecord getWalletRecord() {
        return this.walletRecord;
    }

    public final void setWalletRecord(WalletRecord walletRecord) {
        this.walletRecord = walletRecord;
    }
}
