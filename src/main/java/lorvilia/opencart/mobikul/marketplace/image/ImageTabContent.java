package lorvilia.opencart.mobikul.marketplace.image;

/**
 * The "tab" object of the images reply: settings and the product's additional images.
 */
public final class ImageTabContent {

     @com.google.gson.annotations.SerializedName(value = "settings")
     private ImageSettings settings;

     @com.google.gson.annotations.SerializedName(value = "product_images")
     private java.util.List<ImageThumbnail> productImages;

     public final ImageSettings getSettings() {
          return settings;
     }

     public final java.util.List<ImageThumbnail> getProductImages() {
          return productImages;
     }
}
