/*
 * Holds the languages and product_attribute arrays of a detail section as lists of LanguageName
 * and AttributeGroup2. The elements of both lists carry a language_id field.
 */
package lorvilia.opencart.mobikul.marketplace.detail;

public final class DetailStub {
    @com.google.gson.annotations.SerializedName(value = "languages")
    private java.util.List<LanguageName> languages;

    @com.google.gson.annotations.SerializedName(value = "product_attribute")
    private java.util.List<AttributeGroup2> productAttribute;

    public final java.util.List<LanguageName> getLanguages() {
        return languages;
    }

    public final java.util.List<AttributeGroup2> getProductAttribute() {
        return productAttribute;
    }
}
