package lorvilia.opencart.mobikul.model.addtocart;

import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

/** Reply to adding a product to the cart: the message and the cart's item count. */
public class AddToCartModel extends BaseModel {
    @SerializedName("total")
    private String total;

    public String getTotal() { return total; }
}
