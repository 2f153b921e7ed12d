/*
 * Gson fills the private fields by reflection from the reply's keys, and the getters only read
 * them back; there are no setters.
 */
package lorvilia.opencart.mobikul.model.productcategory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.data.CategoryModel;
import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

/** One page of a product list (category, search, brand or home section), its total and sorts. */
public class ProductCategory extends BaseModel {
    @SerializedName("name")
    private String name;
    @SerializedName("products")
    private ArrayList<CategoryModel> products;
    /**
     * A primitive int, so a missing key leaves 0 rather than null; for example, 20 products loaded
     * of a total of 45 means more pages remain.
     */
    @SerializedName("product_total")
    private int productTotal;
    @SerializedName("sorts")
    private ArrayList<Sort> sorts;

    public String getName() { return name; }
    public ArrayList<CategoryModel> getProducts() { return products; }
    public int getProductTotal() { return productTotal; }
    public ArrayList<Sort> getSorts() { return sorts; }
}
