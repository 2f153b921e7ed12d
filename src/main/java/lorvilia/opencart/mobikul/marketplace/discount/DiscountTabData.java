package lorvilia.opencart.mobikul.marketplace.discount;

/**
 * Declares no fields, so Gson keeps nothing from the "tab" object.
 */
public final class DiscountTabData {
     @com.google.gson.annotations.SerializedName(value = "product_discounts")
     private java.util.List<ProductDiscount> detail;

     public final java.util.List<ProductDiscount> getDetail() {
          return detail;
     }
}
