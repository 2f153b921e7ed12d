/*
 * Gson reads one wishlist product into private fields, and the class exposes them only through
 * getters, so an entry is read-only once parsed. The @Expose marks matter only to a Gson built to
 * skip unexposed fields; plain Gson reads every field either way.
 */
package lorvilia.opencart.mobikul.model.getwishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of the wishlist.
 */
public class WishlistDatum {

    @Expose
    @SerializedName("productId")
    private String productId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("thumb")
    private String thumb;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("special")
    private String special;

    /**
     * special and formattedSpecial are both strings kept as sent; nothing here relates one to the
     * other.
     */
    @Expose
    @SerializedName("formattedSpecial")
    private String formattedSpecial;

    @Expose
    @SerializedName("stock")
    private String stock;

    @Expose
    @SerializedName("hasOption")
    private Boolean hasOption;

    @Expose
    @SerializedName("dominantColor")
    private String dominantColor;

    /**
     * Primitive boolean, so an absent key reads as false, whereas an absent hasOption stays null.
     */
    @Expose
    @SerializedName("isAr")
    private boolean isAr;

    @Expose
    @SerializedName("model")
    private String model;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecial() {
        return special;
    }

    public String getFormattedSpecial() {
        return formattedSpecial;
    }

    public String getStock() {
        return stock;
    }

    public Boolean getHasOption() {
        return hasOption;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    /**
     * Returns the primitive field, so the result is never null.
     */
    public boolean isAr() {
        return isAr;
    }

    public String getModel() {
        return model;
    }
}
