/*
 * Gson fills wishlistData with one WishlistDatum per element; it is null, not empty, when the key
 * is absent.
 */
package lorvilia.opencart.mobikul.model.getwishlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the wishlist call.
 */
class GetWishlist : BaseModel() {
    @SerializedName("wishlistData")
    @Expose
    var wishlistData: ArrayList<WishlistDatum>? = null
}
