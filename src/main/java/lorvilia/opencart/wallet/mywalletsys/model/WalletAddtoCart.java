/*
 * Gson response model that adds a cart count, an items price and a total to BaseModel's fields.
 * The two price values stay strings as sent.
 */
package lorvilia.opencart.wallet.mywalletsys.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

final public class WalletAddtoCart extends BaseModel {

    /**
     * The JSON key "cart" fills count. As an Integer it stays null when the key is absent, and
     * unboxing it to int then throws a NullPointerException.
     */
    @Expose
    @SerializedName("cart")
    private Integer count;

    @Expose
    @SerializedName("items_price")
    private String items_price;

    @Expose
    @SerializedName("total")
    private String total;


    public WalletAddtoCart() {
        super();
    }


    public final Integer getCount() {
        return this.count;
    }

    public final String getItems_price() {
        return this.items_price;
    }

    public final String getTotal() {
        return this.total;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setItems_price(String items_price) {
        this.items_price = items_price;
    }

    public final void setTotal(String total) {
        this.total = total;
    }
}
