/*
 * Inner "tab" object of the product tab reply, holding just the manufacturer text.
 */
package lorvilia.opencart.mobikul.marketplace.catalog;

public final class ProductTabContent {
     @com.google.gson.annotations.SerializedName(value = "manufacturer")
     private String manufacturer;

     public final String getManufacturer() {
          return manufacturer;
     }
}
