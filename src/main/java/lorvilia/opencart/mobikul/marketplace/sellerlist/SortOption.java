/*
 * One sort choice mapped by Gson from the text, sort and order keys, each null when absent; all
 * three have setters, so a choice can also be built in code without parsing.
 */
package lorvilia.opencart.mobikul.marketplace.sellerlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SortOption {


    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("sort")
    @Expose
    private String sort;

    public final String getOrder() {
        return order;
    }

    public final String getSort() {
        return sort;
    }

    public final String getText() {
        return text;
    }

    public final void setOrder(String order) {
        this.order = order;
    }

    public final void setSort(String sort) {
        this.sort = sort;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
