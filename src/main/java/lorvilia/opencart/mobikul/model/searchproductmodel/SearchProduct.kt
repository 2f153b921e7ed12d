/*
 * Wraps the search suggestions.
 */
package lorvilia.opencart.mobikul.model.searchproductmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the search suggestions call.
 */
class SearchProduct : BaseModel() {
    /**
     * Null when the key is absent; each entry holds a product id and name.
     */
    @SerializedName("searchData")
    @Expose
    var searchData: ArrayList<SearchDatum>? = null
}
