/*
 * Gson fills this tree by reflection from the product reply. The top class holds scalar fields and
 * four lists. The static nested classes hold the list entries, and each option owns its own value
 * list. Static nesting lets Gson create each entry without an enclosing ProductDetail. After
 * parsing, callers read the object through getters. The wishlist flag is the one field with a
 * setter, so it can change after the reply is parsed. Absent keys leave object fields null and the
 * two int fields at 0.
 */
package lorvilia.opencart.mobikul.model.getproduct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A product's page as the shop sends it: names, prices, stock, rating, images, the options a
 * buyer chooses, attribute groups (features) and the description.
 */
public class ProductDetail {

    @SerializedName("productId")
    private String productId;
    @SerializedName("name")
    private String name;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("dominantColor")
    private String dominantColor;
    @SerializedName("price")
    private String price;
    @SerializedName("special")
    private String special;
    @SerializedName("formattedSpecial")
    private String formattedSpecial;
    @SerializedName("hasOption")
    private Boolean hasOption;
    @SerializedName("wishlist_status")
    private Boolean wishlistStatus;
    @SerializedName("isAr")
    private Boolean isAr;
    @SerializedName("ar_link")
    private String arLink;
    @SerializedName("model")
    private String model;
    @SerializedName("manufacturer")
    private String manufacturer;
    @SerializedName("manufacturer_id")
    private String manufacturerId;
    @SerializedName("description")
    private String description;
    @SerializedName("stock")
    private String stock;
    /**
     * Primitive int, so an absent key gives 0 rather than null, and a value that is not a number
     * makes parsing fail.
     */
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("minimum")
    private String minimum;
    @SerializedName("reviews")
    private String reviews;
    /**
     * Also a primitive int, so a missing rating reads as 0, the same as a sent 0.
     */
    @SerializedName("rating")
    private int rating;
    @SerializedName("reward")
    private String reward;
    @SerializedName("tax")
    private String tax;
    @SerializedName("images")
    private ArrayList<Image> images;
    @SerializedName("options")
    private ArrayList<Option> options;
    @SerializedName("attribute_groups")
    private ArrayList<AttributeGroup> attributeGroups;
    /**
     * Written with its full package name; its entries are CategoryModel objects, not instances of
     * the nested classes below.
     */
    @SerializedName("relatedProducts")
    private ArrayList<lorvilia.opencart.mobikul.data.CategoryModel> relatedProducts;

    public String getProductId() { return productId; }
    public String getName() { return name; }
    public String getThumb() { return thumb; }
    public String getDominantColor() { return dominantColor; }
    public String getPrice() { return price; }
    public String getSpecial() { return special; }
    public String getFormattedSpecial() { return formattedSpecial; }
    public Boolean getHasOption() { return hasOption; }
    public Boolean getWishlistStatus() { return wishlistStatus; }
    /**
     * The only setter in the class, letting the wishlist flag change after the reply is parsed.
     */
    public void setWishlistStatus(Boolean wishlistStatus) { this.wishlistStatus = wishlistStatus; }
    /**
     * Returns the boxed Boolean as sent, so it is null when the key is absent.
     */
    public Boolean isAr() { return isAr; }
    /** The 3D model the AR view shows (when isAr). */
    public String getArLink() { return arLink; }
    public String getModel() { return model; }
    public String getManufacturer() { return manufacturer; }
    public String getManufacturerId() { return manufacturerId; }
    public String getDescription() { return description; }
    public String getStock() { return stock; }
    public int getQuantity() { return quantity; }
    public String getMinimum() { return minimum; }
    public String getReviews() { return reviews; }
    public int getRating() { return rating; }
    public String getReward() { return reward; }
    public String getTax() { return tax; }
    public ArrayList<Image> getImages() { return images; }
    public ArrayList<Option> getOptions() { return options; }
    public ArrayList<AttributeGroup> getAttributeGroups() { return attributeGroups; }
    public ArrayList<lorvilia.opencart.mobikul.data.CategoryModel> getRelatedProducts() { return relatedProducts; }

    /** The review count as the page shows it next to the rating. */
    public String showReview() { return reviews; }

    /**
     * One picture of the product: a full image, a thumbnail and a colour string, all nullable.
     */
    public static class Image {
        @SerializedName("image")
        private String image;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("dominantColor")
        private String dominantColor;

        public String getImage() { return image; }
        public String getThumb() { return thumb; }
        public String getDominantColor() { return dominantColor; }
    }

    /** An option of the product: select, radio, checkbox, text, textarea, date, time, datetime or file. */
    public static class Option {
        /**
         * Identifies this option within the product; the option's choices are held in
         * productOptionValue.
         */
        @SerializedName("product_option_id")
        private String productOptionId;
        @SerializedName("name")
        private String name;
        @SerializedName("type")
        private String type;
        /**
         * Kept as a raw string; isRequired below turns it into a boolean.
         */
        @SerializedName("required")
        private String required;
        /**
         * Gson builds one OptionValue per JSON element; the list is null when the key is absent.
         */
        @SerializedName("product_option_value")
        private ArrayList<OptionValue> productOptionValue;

        public String getProductOptionId() { return productOptionId; }
        public String getName() { return name; }
        public String getType() { return type; }
        /**
         * True only for the exact strings "1" or "true"; "0", null, "TRUE" or "yes" all give
         * false. Calling equals on the literal means a null required never throws.
         */
        public boolean isRequired() { return "1".equals(required) || "true".equals(required); }
        public ArrayList<OptionValue> getProductOptionValue() { return productOptionValue; }
    }

    /**
     * One choice within an option; the price and its prefix arrive as separate strings and are
     * returned as sent, never combined here.
     */
    public static class OptionValue {
        @SerializedName("product_option_value_id")
        private String productOptionValueId;
        @SerializedName("name")
        private String name;
        @SerializedName("price")
        private String price;
        @SerializedName("price_prefix")
        private String pricePrefix;

        public String getProductOptionValueId() { return productOptionValueId; }
        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getPricePrefix() { return pricePrefix; }
    }

    /**
     * A named group of attributes, where each entry of attribute is a name and text pair.
     */
    public static class AttributeGroup {
        @SerializedName("name")
        private String name;
        @SerializedName("attribute")
        private ArrayList<Attribute> attribute;

        public String getName() { return name; }
        public ArrayList<Attribute> getAttribute() { return attribute; }
    }

    /**
     * One attribute row: a name and its text, both nullable strings kept as sent.
     */
    public static class Attribute {
        @SerializedName("name")
        private String name;
        @SerializedName("text")
        private String text;

        public String getName() { return name; }
        public String getText() { return text; }
    }
}
