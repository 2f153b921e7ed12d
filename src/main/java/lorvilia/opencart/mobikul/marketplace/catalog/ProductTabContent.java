package lorvilia.opencart.mobikul.marketplace.catalog;

/**
 * Declares no fields, so Gson keeps nothing from the "tab" object.
 */
public final class ProductTabContent {
     public final ProductManufacturer getManufacturer() {
          throw null;
     }
}
