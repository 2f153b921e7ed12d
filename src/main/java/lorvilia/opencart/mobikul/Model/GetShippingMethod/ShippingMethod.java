package lorvilia.opencart.mobikul.Model.GetShippingMethod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One entry of shipping_method, holding that method's quotes.
 */
public final class ShippingMethod {

    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Unlike Quote.cost, this cost is kept as the string received, so no numeric parsing happens
     * here.
     */
    @Expose
    @SerializedName("cost")
    private String cost;
    @Expose
    @SerializedName("quote")
    private ArrayList<Quote> quote;
    /**
     * Gson fills a declared Object by the JSON value's kind. A number such as 2 arrives as the
     * Double 2.0, and text arrives as a String.
     */
    @Expose
    @SerializedName("sort_order")
    private Object sortOrder;
    @Expose
    @SerializedName("tax_class_id")
    private String tax_class_id;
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
    public final String getCost() {
        return cost;
    }

    /**
     * @param cost The cost
     */
     public final void setCost(String cost) {
        this.cost = cost;
    }

    /**
     * @return The quote
     */
    public final ArrayList<Quote> getQuote() {
        return quote;
    }

    /**
     * @param quote The quote
     */
     public final void setQuote(ArrayList<Quote> quote) {
        this.quote = quote;
    }

    /**
     * @return The sortOrder
     */
    public final Object getSortOrder() {
        return sortOrder;
    }

    /**
     * @param sortOrder The sort_order
     */
    public final void setSortOrder(Object sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * @return The TaxClassId
     */
    public final String getTax_class_id() {
        return tax_class_id;
    }

    /**
     * @param tax_class_id The tax_class_id
     */
    public final void setTax_class_id(String tax_class_id) {
        this.tax_class_id = tax_class_id;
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
