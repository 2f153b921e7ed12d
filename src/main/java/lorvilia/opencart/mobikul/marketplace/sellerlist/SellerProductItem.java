/*
 * One product row in a seller's product list, filled by Gson from the keys named in each
 * @SerializedName; absent keys leave the boxed fields null. Compared with SellerProduct it carries
 * a rating but no seller name, country, customer id or avatar.
 */
package lorvilia.opencart.mobikul.marketplace.sellerlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Silences every warning the compiler or IDE would raise for this class.
 */
@SuppressWarnings("ALL")
public final class SellerProductItem {


    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * special and rating are read as whole JSON numbers; a fractional value makes Gson throw and
     * fails parsing of the whole reply.
     */
    @SerializedName("special")
    @Expose
    private Integer special;
    @SerializedName("formatted_special")
    @Expose
    private String formattedSpecial;
    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("hasOption")
    @Expose
    private Boolean hasOption;

    public final String getFormattedSpecial() {
        return formattedSpecial;
    }

    public final Boolean getHasOption() {
        return hasOption;
    }

    public final String getName() {
        return name;
    }

    public final String getPrice() {
        return price;
    }

    public final String getProductId() {
        return productId;
    }

    /**
     * Boxed, so it is null when the key was absent and must be checked before unboxing.
     */
    public final Integer getRating() {
        return rating;
    }

    public final Integer getSpecial() {
        return special;
    }

    public final String getThumb() {
        return thumb;
    }

    public final void setDescription(String description) {

    }

    public final void setDominantColor(String dominantColor) {

    }

    public final void setFormattedSpecial(String formattedSpecial) {
        this.formattedSpecial = formattedSpecial;
    }

    public final void setHref(String href) {
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setStock(String stock) {

    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
