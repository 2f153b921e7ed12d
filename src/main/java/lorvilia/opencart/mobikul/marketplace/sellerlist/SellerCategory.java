/*
 * One category entry mapped by Gson from the name, path and children keys; children is a boxed
 * flag that is null when absent and has no setter, so only parsing sets it.
 */
package lorvilia.opencart.mobikul.marketplace.sellerlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SellerCategory {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("children")
    @Expose
    private Boolean children;

    public final Boolean getChildren() {
        return children;
    }

    public final String getName() {
        return name;
    }

    public final String getPath() {
        return path;
    }


    public final void setName(String name) {
        this.name = name;
    }

    public final void setPath(String path) {
        this.path = path;
    }
}
