/*
 * Top of the attribute-detail reply. getTab leads to TabContainer and from there to DetailStub,
 * where the languages and product attributes sit.
 */
package lorvilia.opencart.mobikul.marketplace.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class AttributeTab extends BaseModel {
    @Expose
    @SerializedName(value="tab")
    private TabContainer tab;


    public final TabContainer getTab() {
        return this.tab;
    }

    public final void setTabName(String tabName) {
    }

}
