package lorvilia.opencart.mobikul.marketplace.image;

/**
 * Declares no fields, so Gson keeps nothing from the "tab" object.
 */
public final class ImageTabContent {

     public final ImageSettings getSettings() {
          throw null;
     }
}
