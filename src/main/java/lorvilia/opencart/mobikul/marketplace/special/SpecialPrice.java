/*
 * Gson model of one special price row: customer group, start and end dates, price and priority,
 * all kept as the strings the server sent. Getters and setters read and write these five fields
 * directly.
 */
package lorvilia.opencart.mobikul.marketplace.special;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SpecialPrice {

    @SerializedName("customer_group_id")
    @Expose
    private String customerGroupId;
    /**
     * Dates are kept as raw text with no parsing, so their format is whatever the response uses.
     */
    @SerializedName("date_end")
    @Expose
    private String dateEnd;
    @SerializedName("date_start")
    @Expose
    private String dateStart;
    /**
     * Price stays a string, so the caller must parse it before comparing or calculating.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("priority")
    @Expose
    private String priority;

    public String getCustomerGroupId() {
        return customerGroupId;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getPrice() {
        return price;
    }

    public String getPriority() {
        return priority;
    }

    public void setCustomerGroupId(String customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setProductId(String productId) {
    }

    public void setProductSpecialId(String productSpecialId) {
    }
}
