package lorvilia.opencart.mobikul.marketplace.discount;

/**
 * Declares no fields, so Gson keeps nothing from the "tab" object.
 */
public final class DiscountTabData {
     public final DiscountDetail getDetail() {
          throw null;
     }
}
