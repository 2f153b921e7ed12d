/*
 * Gson model for one wallet entry. It holds a code, title, terms text, status and sort order, each
 * read from the JSON key named in its @SerializedName, with plain getters and setters.
 */
package lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

final public class WalletSystem {

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * The sort order is stored as a string, so sorting on it compares text unless callers parse it
     * first. For example, "10" sorts before "9" as text.
     */
    @Expose
    @SerializedName("sort_order")
    private String sort_order;

    /**
     * Status is a primitive int, so a missing key leaves 0 rather than null, unlike the string
     * fields.
     */
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("terms")
    private String terms;

    @Expose
    @SerializedName("title")
    private String title;


    public WalletSystem() {
        super();
    }


    public final String getCode() {
        return this.code;
    }

    public final String getSort_order() {
        return this.sort_order;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTerms() {
        return this.terms;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTerms(String terms) {
        this.terms = terms;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
