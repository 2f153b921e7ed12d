package lorvilia.opencart.mobikul.marketplace.image;

/**
 * Declares no fields, so Gson keeps nothing from the "tab" object.
 */
public final class ImageTabContent {

     @com.google.gson.annotations.SerializedName(value = "settings")
     private ImageSettings settings;

     public final ImageSettings getSettings() {
          return settings;
     }
}
