/*
 * Gson model of a product's specials tab. product_specials becomes a list of SpecialPrice rows and
 * customer_groups a list of CustomerGroup entries, and each getter returns its list as parsed.
 */
package lorvilia.opencart.mobikul.marketplace.special;

public final class SpecialTabItem {

    @com.google.gson.annotations.SerializedName(value = "product_specials")
    private java.util.List<SpecialPrice> option;

    @com.google.gson.annotations.SerializedName(value = "customer_groups")
    private java.util.List<lorvilia.opencart.mobikul.marketplace.customergroup.CustomerGroup> customerGroups;

    public java.util.List<SpecialPrice> getOption(){return option;}

    public java.util.List<lorvilia.opencart.mobikul.marketplace.customergroup.CustomerGroup> getCustomerGroups(){return customerGroups;}
}
