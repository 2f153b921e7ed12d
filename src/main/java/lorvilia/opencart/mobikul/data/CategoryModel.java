package lorvilia.opencart.mobikul.data;

import com.google.gson.annotations.SerializedName;

/**
 * One card of a category screen: a product of the list (id, title, price, special, rating...) or
 * a sub-category (isSubcategory, name, image, dominant colour).
 */
public class CategoryModel {

    @SerializedName(value = "productId", alternate = {"path", "product_id"})
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName(value = "thumb", alternate = {"image"})
    private String image;
    @SerializedName("dominantColor")
    private String dominant;
    @SerializedName("price")
    private String price;
    @SerializedName("formattedSpecial")
    private String special;
    @SerializedName("rating")
    private int rating;
    @SerializedName("reviews")
    private String review;
    @SerializedName("hasOption")
    private Boolean hasOption;
    @SerializedName("wishlist_status")
    private Boolean inWishlist;
    @SerializedName("childStatus")
    private Boolean isSubcategory;

    public CategoryModel() {
    }

    /** A category tile: its path, name, image, colour and whether it has sub-categories. */
    public CategoryModel(String id, String name, String image, String dominant, Boolean isSubcategory) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.dominant = dominant;
        this.isSubcategory = isSubcategory;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getTitle() { return name; }
    public String getImage() { return image; }
    public String getDominant() { return dominant; }
    /** The card's colour until its image is drawn; white without one. */
    public String getColor() { return dominant == null || dominant.isEmpty() ? "#FFFFFF" : dominant; }
    public String getPrice() { return price; }
    public String getSpecial() { return special; }
    public int getRating() { return rating; }
    public String getReview() { return review; }
    public String getCount() { return null; }
    public Boolean getShowBadge() { return special != null && !special.isEmpty(); }
    public Boolean getHasOption() { return hasOption; }
    public Boolean getInWishlist() { return inWishlist; }
    public void setInWishlist(Boolean inWishlist) { this.inWishlist = inWishlist; }
    public Boolean isSubcategory() { return isSubcategory; }
}
