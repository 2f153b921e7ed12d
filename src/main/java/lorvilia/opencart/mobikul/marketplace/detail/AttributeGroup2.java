/*
 * Describes one product attribute: its id, a name, and its per-language descriptions, each a
 * LocalizedText element of the product_attribute_description array. DetailStub holds a list of
 * these under product_attribute.
 */
package lorvilia.opencart.mobikul.marketplace.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AttributeGroup2 {
    @Expose
    @SerializedName(value="attribute_id")
    private String attributeId;
    @Expose
    @SerializedName(value="name")
    private String name;
    @Expose
    @SerializedName(value="product_attribute_description")
    private List<LocalizedText> productAttributeDescription;

    public final List<LocalizedText> getProductAttributeDescription() {
        return this.productAttributeDescription;
    }

    public final String getAttributeId() {
        return this.attributeId;
    }

    /**
     * Reads the field filled from the name key; setAttributeName writes that same field.
     */
    public final String getAttributeName() {
        return this.name;
    }

    public final void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public final void setAttributeName(String attributeName) {
        this.name = attributeName;
    }
}
