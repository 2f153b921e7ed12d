/*
 * A manufacturer entry with its id and name as text, filled by Gson from ManufacturerList's
 * "result" array or built by hand.
 */
package lorvilia.opencart.mobikul.marketplace.manufacturer;

public final class Manufacturer {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "manufacturer_id")
     private String manufacturerId;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "name")
     private String name;

     public final String getManufacturerId() {
          return manufacturerId;
     }

     public final String getName() {
          return name;
     }

     /**
      * Stores into manufacturerId, the field getManufacturerId returns.
      */
     public final void setManufactureId(String manufacturerId) {
          this.manufacturerId = manufacturerId;
     }

     public final void setName(String name) {
          this.name = name;
     }
}
