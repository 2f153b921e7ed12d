/*
 * A language entry with its "name" and "language_id", both kept as text.
 */
package lorvilia.opencart.mobikul.marketplace.description;

public final class LanguageItem {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "name")
     private String name;
     /**
      * Starts as an empty string, so unlike name it stays non-null until null is assigned; it is a
      * String here but an Integer in ProductDescription, so matching "1" against 1 needs a
      * conversion.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "language_id")
     private String laguageId = "";

     public final String getLanguageId() {
          return this.laguageId;
     }

     public final String getName() {
          return name;
     }

     public final void setCode(String code) {
     }

     public final void setImage(String image) {
     }

     public final void setLaguageId(String laguageId) {
          this.laguageId = laguageId;
     }

     public final void setName(String name) {
          this.name = name;
     }
}
