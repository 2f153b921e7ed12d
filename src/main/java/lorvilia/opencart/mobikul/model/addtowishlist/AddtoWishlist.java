package lorvilia.opencart.mobikul.model.addtowishlist;

import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

/** Reply to adding a product to (or taking it off) the wishlist: whether it is on it now. */
public class AddtoWishlist extends BaseModel {
    @SerializedName("status")
    private Boolean status;

    public Boolean getStatus() { return status; }

    /** A note for the user, shown in place of message when present. */
    @SerializedName("info")
    private String info;

    public String getInfo() { return info; }
}
