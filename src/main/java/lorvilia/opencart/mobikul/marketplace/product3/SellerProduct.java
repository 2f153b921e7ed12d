/*
 * Holds one seller product as Gson maps it from JSON: each annotated field is filled from the key
 * in its @SerializedName, and a key missing from the reply leaves that field null. All fields are
 * boxed or reference types, so special, hasOption and the strings can each be null, and callers
 * must check before unboxing or formatting them. Getters return the stored values and the storing
 * setters replace them.
 */
package lorvilia.opencart.mobikul.marketplace.product3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class SellerProduct {

    @SerializedName("seller_name")
    @Expose
    private String sellerName;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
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
     * special is read as a whole JSON number while its display text comes separately in
     * formattedSpecial; a fractional value such as 12.5 makes Gson throw while parsing.
     */
    @SerializedName("special")
    @Expose
    private Integer special;
    @SerializedName("formatted_special")
    @Expose
    private String formattedSpecial;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("hasOption")
    @Expose
    private Boolean hasOption;


    public final String getAvatar() {
        return avatar;
    }


    public final String getCountry() {
        return country;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getFormattedSpecial() {
        return formattedSpecial;
    }


    /**
     * Returns the boxed value; using it directly in a condition throws NullPointerException when
     * the reply had no hasOption key.
     */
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

    public final String getSellerName() {
        return sellerName;
    }

    public final Integer getSpecial() {
        return special;
    }

    public final String getThumb() {
        return thumb;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setAvatarDominantColor(String dominantColor) {

    }

    public final void setBackgroundcolor(String dominantColor) {

    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public final void setSellerHref(String href) {
    }

    public final void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public final void setStock(String stock) {
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }


}
