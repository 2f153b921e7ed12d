/*
 * Holds product detail values for display: the popup image, title, tags, image list and dominant
 * color. The constructor sets them, and the popup, title and color can be changed afterwards
 * through setters.
 */
package lorvilia.opencart.mobikul.data;

import java.util.List;

public final class ProductDetail2 {
    private String popup;
    private String productTitle;
    /**
     * List<?> accepts a list of any element type. Through this type, callers can read elements
     * only as Object and cannot add anything except null.
     */
    private List<?> tags;
    private List<?> images;
    private String dominantColor;

    /**
     * The popup field takes productPagePopupBlockImage, the first argument. Tags and imageList are
     * stored as the same list objects the caller passed in.
     */
    public ProductDetail2(String productPagePopupBlockImage, String productPageImage, String productTitle, List<?> tags,
                          List<?> imageList, String dominantColor) {
        this.popup = productPagePopupBlockImage;
        this.productTitle = productTitle;
        this.tags = tags;
        this.images = imageList;
        this.dominantColor = dominantColor;
    }

    public final List<?> getImages() {
        return images;
    }

    public final String getDominantColor() {
        return dominantColor;
    }

    public final List<?> getTags() {
        return tags;
    }

    public final String getPopup() {
        return popup;
    }

    public final String getProductTitle() {
        return productTitle;
    }

    public final void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }

    public final void setPopup(String popup) {
        this.popup = popup;
    }

    public final void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public final void setThumb(String thumb) {
    }
}
