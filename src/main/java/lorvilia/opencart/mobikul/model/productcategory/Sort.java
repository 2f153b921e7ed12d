package lorvilia.opencart.mobikul.model.productcategory;

import com.google.gson.annotations.SerializedName;

/** A sort choice a product list offers: its label, and the sort field and order sent back. */
public class Sort {
    @SerializedName("text")
    private String text;
    @SerializedName("value")
    private String value;
    @SerializedName("order")
    private String order;

    public String getText() { return text; }
    public String getValue() { return value; }
    public String getOrder() { return order; }
}
