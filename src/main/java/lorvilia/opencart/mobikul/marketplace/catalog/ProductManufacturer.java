/*
 * Wraps one "manufacturer" string, which Gson maps to and from JSON and setManufacturer replaces.
 */
package lorvilia.opencart.mobikul.marketplace.catalog;

public final class ProductManufacturer {

     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "manufacturer")
     private String manufacturer;

     public final void setManufacturer(String manufacturer) {
          this.manufacturer = manufacturer;
     }
}
