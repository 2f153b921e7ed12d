/*
 * Wraps the list under the result key of an attribute reply, with one AttributeItem per element.
 * getResult returns the list exactly as Gson built it, or null when the key is absent.
 */
package lorvilia.opencart.mobikul.marketplace.attribute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class AttributeResponse extends BaseModel {
    @Expose
    @SerializedName(value="result")
    private List<AttributeItem> result;


    public final List<AttributeItem> getResult() {
        return this.result;
    }

}
