/*
 * A product entry from JSON that keeps only "product_id" and "name"; ProductList2 holds a list of
 * these under "result".
 */
package lorvilia.opencart.mobikul.marketplace.catalog;

public final class ProductItem {
     /**
      * The product id stays text as received, so callers who need a number must parse it.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "product_id")
     private String productId;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "name")
     private String name;

     public final String getName() {
          return this.name;
     }

     public final String getProductId() {
          return this.productId;
     }

     public final void setModel(String model) {

     }

     public final void setName(String name) {
          this.name = name;
     }

     public final void setPrice(String price) {

     }

     public final void setProductId(String productId) {
          this.productId = productId;
     }
}
