/*
 * Holds one product's summary: id, thumbnail, name, raw and formatted price, stock quantity, a
 * visible flag and an available flag. It is built whole through the constructor. quantity and
 * visible have no setters, so they keep their constructor values, while the text fields and
 * available can be changed later.
 */
package lorvilia.opencart.mobikul.marketplace.product;

public final class ProductSummary {

    private String productId;
    private String thumb;
    private String name;
    private String price;
    private int quantity;
    private boolean visible;
    private String formattedPrice;
    private boolean available;

    // reviews is accepted but not stored.
    public ProductSummary(
            String productId,
            String thumb,
            String name,
            String price,
            int quantity,
            boolean visible,
            int reviews,
            String formattedPrice,
            boolean available) {
        // Arguments are stored as given, without checks, so a null string passes straight through
        // to its getter.
        this.productId = productId;
        this.thumb = thumb;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.visible = visible;
        this.formattedPrice = formattedPrice;
        this.available = available;
    }

    public final String getFormattedPrice() {
        return this.formattedPrice;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getThumb() {
        return this.thumb;
    }

    /**
     * getAvailable and isAvailable read the same field; either name serves callers or bindings
     * that expect one prefix or the other.
     */
    public final boolean getAvailable() {
        return this.available;
    }

    /** Same as getAvailable: whether the product is on the wishlist. */
    public final boolean isAvailable() {
        return this.available;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setAvailable(boolean available) {
        this.available = available;
    }

    public final void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
