/*
 * One product discount row as Gson reads it from the discount tab's "product_discounts" array:
 * price, quantity, priority, customer group and start and end dates. All six values are held as
 * raw strings, so any arithmetic, ordering or date logic has to parse them first. The same tab
 * reply carries the shop's customer groups next to these rows.
 */
package lorvilia.opencart.mobikul.marketplace.discount;

public final class ProductDiscount {
     /**
      * Price stays text, so comparing "10" with "9" as strings puts "10" first; parse before
      * comparing amounts.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "price")
     private String price;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "quantity")
     private String quantity;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "priority")
     private String priority;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "customer_group_id")
     private String customerGroupId;
     /**
      * Dates are plain strings with no format check or parsing here, and either may be null when
      * its key is absent.
      */
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "date_start")
     private String dateStart;
     @com.google.gson.annotations.Expose
     @com.google.gson.annotations.SerializedName(value = "date_end")
     private String dateEnd;

     public final String getCustomerGroupId() {
          return customerGroupId;
     }

     public final String getDateEnd() {
          return dateEnd;
     }

     public final String getDateStart() {
          return dateStart;
     }

     public final String getPrice() {
          return price;
     }

     public final String getPriority() {
          return priority;
     }

     public final String getQuantity() {
          return quantity;
     }

     public final void setCustomerGroupId(String customerGroupId) {
          this.customerGroupId = customerGroupId;
     }

     public final void setDateEnd(String dateEnd) {
          this.dateEnd = dateEnd;
     }

     public final void setDateStart(String dateStart) {
          this.dateStart = dateStart;
     }

     public final void setPrice(String price) {
          this.price = price;
     }

     public final void setPriority(String priority) {
          this.priority = priority;
     }

     public final void setProductDiscountId(String productDiscountId) {
     }

     public final void setProductId(String productId) {
     }

     public final void setQuantity(String quantity) {
          this.quantity = quantity;
     }
}
