/*
 * Declares no fields, so it holds no state.
 */
package lorvilia.opencart.mobikul.marketplace.image;

public final class ImageSettings {
     public final void setNoImage(String noImage) {

     }

     public final void setThumb(String thumb) {

     }
}
