/*
 * Gson model for a page of seller products: the products array and the total count, each left null
 * when its key is absent.
 */
package lorvilia.opencart.mobikul.marketplace.product2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class SellerProductList extends BaseModel{

    @SerializedName("products")
    @Expose
    private List<SellerProduct> products;

    @SerializedName("total")
    @Expose
    private Integer total;

    public List<SellerProduct> getProducts() {
        return products;
    }

    public Integer getTotal() {
        return total;
    }
}
