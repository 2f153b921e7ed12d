/*
 * Middle layer of the description reply, mapping the "info" object onto a LanguageList.
 */
package lorvilia.opencart.mobikul.marketplace.description;

public final class DescriptionTabContent {
     @com.google.gson.annotations.SerializedName(value = "info")
     private LanguageList info;

     public final LanguageList getInfo() {
          return info;
     }
}
