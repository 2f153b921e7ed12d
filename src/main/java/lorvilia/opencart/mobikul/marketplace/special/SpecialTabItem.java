package lorvilia.opencart.mobikul.marketplace.special;

/**
 * Value of the "tab" key in SpecialTab.
 */
public final class SpecialTabItem {

    @com.google.gson.annotations.SerializedName(value = "product_specials")
    private java.util.List<SpecialPrice> option;

    public java.util.List<SpecialPrice> getOption(){return option;}
}
