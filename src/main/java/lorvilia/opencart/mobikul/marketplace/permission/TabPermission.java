package lorvilia.opencart.mobikul.marketplace.permission;

/**
 * Value of mp_allowed_product_tab; SellerDetailBinding reads it to decide tab visibility.
 */
public final class TabPermission {

    public boolean isAllowed(){throw null;}
}
