package lorvilia.opencart.mobikul.marketplace.listing;

/**
 * Has no fields; parsing fills nothing into it.
 */
public final class ProductFormHolder {

    // Always fails with a NullPointerException.
    public final ProductForm getProductForm() {
        throw null;
    }
}
