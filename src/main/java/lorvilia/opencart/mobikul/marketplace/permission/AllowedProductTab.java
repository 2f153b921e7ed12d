/*
 * Gson model whose mp_allowed_product_tab object becomes the TabPermission that decides which
 * product tabs a seller may open.
 */
package lorvilia.opencart.mobikul.marketplace.permission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class AllowedProductTab extends BaseModel {

    @SerializedName("mp_allowed_product_tab")
    @Expose
    private TabPermission permission;

    public TabPermission getPermission() {
        return permission;
    }
}
