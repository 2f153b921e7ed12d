/*
 * Carries two flags, data and general, parsed from keys of the same names. Both start as false, so
 * the getters return false rather than null when a key is missing.
 */
package lorvilia.opencart.mobikul.marketplace.customergroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

public final class ToggleSettings extends BaseModel {
    @SerializedName(value="data")
    @Expose
    private Boolean data = false;
    @SerializedName(value="general")
    @Expose
    private Boolean general = false;


    public final Boolean getData() {
        return this.data;
    }

    public final Boolean getGeneral() {
        return this.general;
    }
}
