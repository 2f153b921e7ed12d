package lorvilia.opencart.mobikul.marketplace.discount;

/**
 * The "tab" object of the discount reply: the product's discounts and the shop's customer groups.
 */
public final class DiscountTabData {
     @com.google.gson.annotations.SerializedName(value = "product_discounts")
     private java.util.List<ProductDiscount> detail;

     @com.google.gson.annotations.SerializedName(value = "customer_groups")
     private java.util.List<lorvilia.opencart.mobikul.marketplace.customergroup.CustomerGroup> customerGroups;

     public final java.util.List<ProductDiscount> getDetail() {
          return detail;
     }

     public final java.util.List<lorvilia.opencart.mobikul.marketplace.customergroup.CustomerGroup> getCustomerGroups() {
          return customerGroups;
     }
}
