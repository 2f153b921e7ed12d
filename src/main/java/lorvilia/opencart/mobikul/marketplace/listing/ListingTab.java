/*
 * Top of the product-listing reply. getTab returns ProductFormHolder, whose product_form object
 * holds the observable ProductForm.
 */
package lorvilia.opencart.mobikul.marketplace.listing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class ListingTab extends BaseModel {
    @Expose
    @SerializedName(value="tab")
    private ProductFormHolder tab;


    public final ProductFormHolder getTab() {
        return this.tab;
    }

    public final void setTabName(String tabName) {
    }
}
