package lorvilia.opencart.mobikul.model.getproduct;

import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

/** Reply of the product page call: the product. */
public class GetProduct extends BaseModel {
    @SerializedName("product")
    private ProductDetail product;

    public ProductDetail getProduct() { return product; }
}
