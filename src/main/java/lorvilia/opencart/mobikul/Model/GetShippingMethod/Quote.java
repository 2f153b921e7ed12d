package lorvilia.opencart.mobikul.Model.GetShippingMethod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One priced option inside ShippingMethod.quote. Any key missing from the JSON leaves its field
 * null.
 */
public final class Quote {

    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Gson reads cost as an Integer. Both 5 and "5" parse, but a value with a fraction such as 5.5
     * fails the whole parse.
     */
    @Expose
    @SerializedName("cost")
    private Integer cost;
    @Expose
    @SerializedName("tax_class_id")
    private String taxClassId;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * @return The code
     */
    public final String getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * @return The cost
     */
    public final Integer getCost() {
        return cost;
    }

    /**
     * @param cost The cost
     */
    public final void setCost(Integer cost) {
        this.cost = cost;
    }

    /**
     * @return The taxClassId
     */
    public final String getTaxClassId() {
        return taxClassId;
    }

    /**
     * @param taxClassId The tax_class_id
     */
    public final void setTaxClassId(String taxClassId) {
        this.taxClassId = taxClassId;
    }

    /**
     * @return The text
     */
    public final String getText() {
        return text;
    }

    /**
     * @param text The text
     */
    public final void setText(String text) {
        this.text = text;
    }

    /**
     * @return The title
     */
    public final String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public final void setTitle(String title) {
        this.title = title;
    }

}
