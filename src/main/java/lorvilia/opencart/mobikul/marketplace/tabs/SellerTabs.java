/*
 * Gson model whose tab object is parsed into a TabItem; getTabItem returns it as parsed, or null
 * when the key is absent.
 */
package lorvilia.opencart.mobikul.marketplace.tabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class SellerTabs extends BaseModel {

    @SerializedName("tab")
    @Expose
    private TabItem tabItem;

    public TabItem getTabItem() {
        return tabItem;
    }

    public void setTabName(String tabName) {
    }

}
