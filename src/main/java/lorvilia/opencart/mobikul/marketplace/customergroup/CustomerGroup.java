package lorvilia.opencart.mobikul.marketplace.customergroup;

import com.google.gson.annotations.SerializedName;

/**
 * A customer group a discount or special price is for.
 */
public final class CustomerGroup {

    @SerializedName("customer_group_id")
    private String customerGroupId;

    @SerializedName("name")
    private String name;

    public String getCustomerGroupId() {
        return customerGroupId;
    }

    public String getName() {
        return name;
    }
}
