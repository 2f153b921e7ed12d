/*
 * Holds one attribute entry, an id and a display name, which Gson fills from the attribute_id and
 * name keys and the getters read back. setAttributeId and setName let code build or change an
 * entry by hand.
 */
package lorvilia.opencart.mobikul.marketplace.attribute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class AttributeItem extends BaseModel {
    @Expose
    @SerializedName(value="attribute_id")
    private String attributeId;
    @Expose
    @SerializedName(value="name")
    private String name;


    public final String getAttributeId() {
        return this.attributeId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAttributeGroup(String attribute_group) {
    }

    public final void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
