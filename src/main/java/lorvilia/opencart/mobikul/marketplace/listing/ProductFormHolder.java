package lorvilia.opencart.mobikul.marketplace.listing;

/**
 * Has no fields; parsing fills nothing into it.
 */
public final class ProductFormHolder {

    @com.google.gson.annotations.SerializedName(value = "product_form")
    private ProductForm productForm;

    public final ProductForm getProductForm() {
        return productForm;
    }
}
