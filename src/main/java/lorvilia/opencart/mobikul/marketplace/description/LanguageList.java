/*
 * Contents of the description reply's "info" object: the shop's languages plus the product's
 * description entries, each tagged with its own language id.
 */
package lorvilia.opencart.mobikul.marketplace.description;

import java.util.List;

public final class LanguageList {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "languages")
     private List<LanguageItem> languages;

     @com.google.gson.annotations.SerializedName(value = "product_description")
     private List<ProductDescription> productDescriptions;

     /**
      * Both getters return null when their key was missing from the reply.
      */
     public final List<ProductDescription> getProductDescriptions() {
          return this.productDescriptions;
     }

     public final List<LanguageItem> getLanguages() {
          return this.languages;
     }

     public final void setCode(String code) {

     }

     public final void setImage(String image) {

     }

     public final void setTextLanguage(String textLanguage) {

     }
}
