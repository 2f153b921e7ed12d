/*
 * Response model for a seller's latest products: the SellerProduct list under "products" and the
 * server's "total" count. Gson fills both, and they are exposed through getters and setters.
 */
package lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.marketplace.product3.SellerProduct;
import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class SellerLatestProductModel extends BaseModel {

    /**
     * This holds the list reference straight from the response. setProducts replaces the whole
     * list object rather than merging entries into it.
     */
    @Expose
    @SerializedName("products")
    private ArrayList<SellerProduct> products;
    /**
     * This is null when "total" is missing; check it before unboxing, because auto-unboxing null
     * throws a NullPointerException.
     */
    @Expose
    @SerializedName("total")
    private Integer total;

    /**
     * @return The products
     */
    public final ArrayList<SellerProduct> getProducts() {
        return products;
    }

    /**
     * @param products The products
     */
     public final void setProducts(ArrayList<SellerProduct> products) {
        this.products = products;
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
