/*
 * Holds one language's entry for an attribute: the language_id it belongs to, a name, and the text
 * itself. Gson reads all three, and each has a setter so code can also build entries directly.
 */
package lorvilia.opencart.mobikul.marketplace.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LocalizedText {
    @Expose
    @SerializedName(value="language_id")
    private String languageId;
    @Expose
    @SerializedName(value="name")
    private String name;
    @Expose
    @SerializedName(value="text")
    private String text;


    public final String getLanguageId() {
        return this.languageId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getText() {
        return this.text;
    }

    public final void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
