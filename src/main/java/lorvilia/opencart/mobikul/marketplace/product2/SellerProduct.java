/*
 * Gson model of one product in a seller's product list. Ten fields are read from the JSON keys
 * named on them and returned unchanged by their getters, except sold, which getSold turns into
 * text. The setters for these fields overwrite them, with setTotalearn writing totalEarn.
 */
package lorvilia.opencart.mobikul.marketplace.product2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SellerProduct {

    /**
     * Two image references are kept, image and thumb, each as the text from its own key.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Price is kept as the text the server sent, with no parsing or formatting here.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Parsed as an Integer, so a missing key leaves null rather than 0.
     */
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    /**
     * Quantity stays as text, so callers that need a number must parse it.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Kept as an Integer even though getSold hands out a String.
     */
    @SerializedName("sold")
    @Expose
    private Integer sold;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    /**
     * Filled from the totalearn key; the field name differs from the key only in case.
     */
    @SerializedName("totalearn")
    @Expose
    private String totalEarn;

    public String getImage() {
        return image;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the boxed value, so callers that unbox it must handle null.
     */
    public Integer getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSold() {
        // String.valueOf on a null Integer yields the text null rather than an empty string, while
        // a count of 12 becomes "12".
        return String.valueOf(sold);
    }

    public String getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public void setAutoRelist(String autoRelist) {
    }

    public void setCurrentStatus(String currentStatus) {
    }

    public void setDateAdded(String dateAdded) {
    }

    public void setDateAvailable(String dateAvailable) {
    }

    public void setDateModified(String dateModified) {
    }

    public void setDescription(String description) {

    }

    public void setEan(String ean) {
    }

    public void setExpiryDate(String expiryDate) {
    }

    public void setHeight(String height) {
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsbn(String isbn) {
    }

    public void setJan(String jan) {
    }

    public void setLength(String length) {
    }

    public void setLengthClassId(String lengthClassId) {
    }

    public void setLocation(String location) {
    }

    public void setMetaDescription(String metaDescription) {
    }

    public void setMetaKeyword(String metaKeyword) {
    }

    public void setMetaTitle(String metaTitle) {
    }

    public void setMinimum(String minimum) {
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMpn(String mpn) {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(String points) {
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRelistDuration(String relistDuration) {
    }

    public void setShipping(String shipping) {
    }

    public void setSku(String sku) {
    }

    public void setSoldQty(String soldQty) {
    }

    public void setSoldlink(String soldlink) {
    }

    public void setSortOrder(String sortOrder) {
    }

    public void setSpecial(String special) {
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStockStatus(String stockStatus) {
    }

    public void setStockStatusId(String stockStatusId) {
    }

    public void setSubtract(String subtract) {
    }

    public void setTag(String tag) {
    }

    public void setTaxClassId(String taxClassId) {
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Writes totalEarn. The method name keeps the lowercase e of the JSON key, while the getter is
     * getTotalEarn.
     */
    public void setTotalearn(String totalearn) {
        this.totalEarn = totalearn;
    }

    public void setUpc(String upc) {
    }

    public void setViewed(String viewed) {
    }

    public void setWeight(String weight) {
    }

    public void setWeightClassId(String weightClassId) {
    }

    public void setWidth(String width) {
    }
}
