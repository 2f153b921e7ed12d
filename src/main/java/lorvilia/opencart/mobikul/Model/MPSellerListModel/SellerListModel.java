/*
 * Marketplace seller-list response: the partners read from "partners" and a separate "total" count
 * sent by the server, both filled by Gson.
 */
package lorvilia.opencart.mobikul.Model.MPSellerListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.marketplace.model.partner.Partner2;
import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class SellerListModel extends BaseModel {

    /**
     * These are Partner2 objects as Gson builds them. The list's size need not equal total, which
     * the server sends on its own.
     */
    @Expose
    @SerializedName("partners")
    private ArrayList<Partner2> partners;
    /**
     * A boxed Integer, so it is null when the key is absent; unboxing it into an int would then
     * throw a NullPointerException.
     */
    @Expose
    @SerializedName("total")
    private Integer total;

    /**
     * @return The partners
     */
    public final ArrayList<Partner2> getPartners() {
        return partners;
    }

    /**
     * @param partners The partners
     */
     public final void setPartners(ArrayList<Partner2> partners) {
        this.partners = partners;
    }

    /**
     * @return The total
     */
    public final Integer getTotal() {
        return total;
    }

    /**
     * @param total The total
     */
     public final void setTotal(Integer total) {
        this.total = total;
    }

}
