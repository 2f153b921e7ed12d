/*
 * Response model wrapping the list under "shipping_method". Each ShippingMethod in it holds a
 * code, cost, title and a list of Quote options.
 */
package lorvilia.opencart.mobikul.Model.GetShippingMethod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class CartShippingMethod extends BaseModel {

    /**
     * This is null when the key is missing, and an empty list when the shop sends [].
     */
    @Expose
    @SerializedName("shipping_method")
    private ArrayList<ShippingMethod> shippingMethod;

    /**
     * @return The shippingMethod
     */
    public final ArrayList<ShippingMethod> getShippingMethod() {
        return shippingMethod;
    }

    /**
     * @param shippingMethod The shipping_method
     */
    public final void setShippingMethod(ArrayList<ShippingMethod> shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

}
