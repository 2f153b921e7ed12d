/*
 * Reply of getSellerProduct: Gson fills the product total, sort choices, categories and products,
 * alongside whatever BaseModel maps. Each list keeps its null initializer when its key is missing,
 * so a reply without a key gives null rather than an empty list.
 */
package lorvilia.opencart.mobikul.marketplace.sellerlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

@SuppressWarnings("unused")
public final class SellerProductListResponse extends BaseModel {


    @SerializedName("product_total")
    @Expose
    private Integer productTotal;
    @SerializedName("sorts")
    @Expose
    private ArrayList<SortOption> sorts = null;
    @SerializedName("categories")
    @Expose
    private ArrayList<SellerCategory> categories = null;
    @SerializedName("products")
    @Expose
    private ArrayList<SellerProductItem> products = null;

    public final ArrayList<SortOption> getSorts() {
        return sorts;
    }


    public final ArrayList<SellerCategory> getCategories() {
        return categories;
    }


    /**
     * Boxed; null when the reply has no product_total key.
     */
    public final Integer getProductTotal() {
        return productTotal;
    }


    public final ArrayList<SellerProductItem> getProducts() {
        return products;
    }


}
