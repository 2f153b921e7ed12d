/*
 * Describes one category in a category reply: its id, its name and a count, each read by Gson from
 * the key named on its field.
 */
package lorvilia.opencart.mobikul.marketplace.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Category2 {
    @Expose
    @SerializedName(value="category_id")
    private String categoryId;
    /**
     * Starts at 0 and has no setter. Gson sets instance fields reflectively even when they are
     * final, so getCount gives 0 only when the key is missing.
     */
    @Expose
    @SerializedName(value="count")
    private final Integer count = 0;
    @Expose
    @SerializedName(value="name")
    private String name;


    public final String getCategoryId() {
        return this.categoryId;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
