/*
 * One filter entry from JSON, pairing the "name" key with the "filter_id" key; the setters let
 * code build entries by hand.
 */
package lorvilia.opencart.mobikul.marketplace.catalog;

public final class FilterItem {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "name")
     private String name;
     /**
      * The id stays a String exactly as sent, so a numeric id 5 is held and compared as "5".
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "filter_id")
     private String filterId;

     public final String getFilterId() {
          return filterId;
     }

     public final String getName() {
          return name;
     }

     public final void setFilterId(String filterId) {
          this.filterId = filterId;
     }

     public final void setName(String name) {
          this.name = name;
     }
}
