/*
 * Gson model of eight booleans, one per product-editing tab. SellerDetailBinding reads each flag
 * through its getter to show or hide the matching row, and isAllowed combines all eight.
 */
package lorvilia.opencart.mobikul.marketplace.permission;

public final class TabPermission {

    /**
     * Each field is filled from the JSON key of the same name. A key missing from the response
     * leaves its field false, which hides that tab's row.
     */
    @com.google.gson.annotations.SerializedName("general")
    private boolean general;

    @com.google.gson.annotations.SerializedName("data")
    private boolean data;

    @com.google.gson.annotations.SerializedName("links")
    private boolean links;

    @com.google.gson.annotations.SerializedName("attribute")
    private boolean attribute;

    @com.google.gson.annotations.SerializedName("option")
    private boolean option;

    @com.google.gson.annotations.SerializedName("discount")
    private boolean discount;

    @com.google.gson.annotations.SerializedName("special")
    private boolean special;

    @com.google.gson.annotations.SerializedName("image")
    private boolean image;

    public boolean isGeneral() {
        return general;
    }

    public boolean isData() {
        return data;
    }

    public boolean isLinks() {
        return links;
    }

    public boolean isAttribute() {
        return attribute;
    }

    public boolean isOption() {
        return option;
    }

    public boolean isDiscount() {
        return discount;
    }

    public boolean isSpecial() {
        return special;
    }

    public boolean isImage() {
        return image;
    }

    /**
     * True when the seller may fill every tab.
     */
    public boolean isAllowed(){return general && data && links && attribute && option && discount && special && image;}
}
