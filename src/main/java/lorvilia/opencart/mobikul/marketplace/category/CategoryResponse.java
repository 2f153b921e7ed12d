/*
 * Wraps the categories array of a reply as a list of Category2. The list is returned as Gson built
 * it, and is null if the key is missing.
 */
package lorvilia.opencart.mobikul.marketplace.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CategoryResponse {
    @Expose
    @SerializedName(value="categories")
    private List<Category2> categories;


    public final List<Category2> getCategories() {
        return this.categories;
    }

}
