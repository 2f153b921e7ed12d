/*
 * One product description entry as Gson reads it: the name, body text, three meta fields and tag,
 * keyed by a numeric language id and a code. Entries arrive in LanguageList's
 * "product_description" array, and each can be paired with a LanguageItem through the language id
 * once the two id types are reconciled. Getters and setters read and replace each text field one
 * at a time.
 */
package lorvilia.opencart.mobikul.marketplace.description;

public final class ProductDescription {
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "name")
     private String name;
     /**
      * The description body is held as the raw string sent, with no decoding or trimming in this
      * class.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "description")
     private String description;
     /**
      * The three meta fields are independent strings; setting one leaves the others untouched.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "meta_title")
     private String metaTitle;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "meta_description")
     private String metaDescription;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "meta_keyword")
     private String metaKeyword;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "tag")
     private String tag;
     /**
      * Integer rather than String: Gson accepts both 2 and "2" for this key and yields 2, while a
      * non-numeric value such as "en" makes parsing fail; a missing key leaves it null, so
      * unboxing getLanguageId() into an int would then throw NullPointerException.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "language_id")
     private Integer languageId;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "code")
     private String code;

     public final String getDescription() {
          return description;
     }

     public final Integer getLanguageId() {
          return languageId;
     }

     public final String getMetaDescription() {
          return metaDescription;
     }

     public final String getMetaKeyword() {
          return metaKeyword;
     }

     public final String getMetaTitle() {
          return metaTitle;
     }

     public final String getName() {
          return name;
     }

     public final String getTag() {
          return tag;
     }

     public final void setCode(String code) {
          this.code = code;
     }

     public final void setDescription(String description) {
          this.description = description;
     }

     public final void setLanguageName(String languageName) {
     }

     public final void setMetaDescription(String metaDescription) {
          this.metaDescription = metaDescription;
     }

     public final void setMetaKeyword(String metaKeyword) {
          this.metaKeyword = metaKeyword;
     }

     public final void setMetaTitle(String metaTitle) {
          this.metaTitle = metaTitle;
     }

     public final void setName(String name) {
          this.name = name;
     }

     public final void setTag(String tag) {
          this.tag = tag;
     }
}
