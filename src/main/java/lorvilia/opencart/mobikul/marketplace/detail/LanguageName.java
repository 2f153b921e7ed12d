/*
 * Names one language by its language_id and display name, parsed by Gson and also settable by
 * hand.
 */
package lorvilia.opencart.mobikul.marketplace.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LanguageName {
    @Expose
    @SerializedName(value="language_id")
    private String languageId = "";
    @Expose
    @SerializedName(value="name")
    private String name;

    public final String getLanguageId() {
        return this.languageId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(String code) {
    }

    public final void setImage(String image) {
    }

    public final void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
