/*
 * Reply of getSellerProductCategory: BaseModel's mapped fields plus a categories list that stays
 * null when the reply has no categories key, so callers must check before iterating.
 */
package lorvilia.opencart.mobikul.marketplace.sellercategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.marketplace.sellerlist.SellerCategory;
import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class SellerSubCategoryResponse extends BaseModel {


    @SerializedName("categories")
    @Expose
    private ArrayList<SellerCategory> categories = null;

    public final ArrayList<SellerCategory> getCategories() {
        return categories;
    }

}
