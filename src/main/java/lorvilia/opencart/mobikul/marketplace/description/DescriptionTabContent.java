package lorvilia.opencart.mobikul.marketplace.description;

/**
 * Declares no fields, so Gson keeps nothing from the "tab" object.
 */
public final class DescriptionTabContent {
     public final DescriptionInfo getInfo() {
          throw null;
     }
}
