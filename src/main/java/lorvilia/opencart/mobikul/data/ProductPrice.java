/*
 * Pairs a price title with its price text.
 */
package lorvilia.opencart.mobikul.data;

public final class ProductPrice {
    private String productPriceText;
    private String productPriceTitle;

    /**
     * Here the title comes first and the text second, the reverse of the field declarations.
     * Swapping the arguments still compiles because both are Strings.
     */
    public ProductPrice(String title, String text) {
        this.productPriceTitle = title;
        this.productPriceText = text;
    }

    public final String getProductPriceText() {
        return productPriceText;
    }

    public final String getProductPriceTitle() {
        return productPriceTitle;
    }

    public final void setProductPriceText(String productPriceText) {
        this.productPriceText = productPriceText;
    }

    public final void setProductPriceTitle(String productPriceTitle) {
        this.productPriceTitle = productPriceTitle;
    }
}
