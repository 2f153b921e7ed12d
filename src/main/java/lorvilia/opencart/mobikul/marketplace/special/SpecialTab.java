/*
 * Gson model whose tab object is parsed into a SpecialTabItem; getSpecialTabItem returns it, or
 * null when the key is absent.
 */
package lorvilia.opencart.mobikul.marketplace.special;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class SpecialTab extends BaseModel {

    @SerializedName("tab")
    @Expose
    private SpecialTabItem specialTabItem;

    public SpecialTabItem getSpecialTabItem() {
        return specialTabItem;
    }

    public void setTabName(String tabName) {

    }
}
