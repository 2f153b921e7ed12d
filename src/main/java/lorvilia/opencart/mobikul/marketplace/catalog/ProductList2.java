/*
 * Gson reply model that reads the "result" array into ProductItem entries for callers of
 * getProducts.
 */
package lorvilia.opencart.mobikul.marketplace.catalog;

import java.util.List;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class ProductList2 extends BaseModel {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "result")
     private List<ProductItem> products;

     /**
      * Null when "result" is missing.
      */
     public final List<ProductItem> getProducts() {
          return products;
     }
}
