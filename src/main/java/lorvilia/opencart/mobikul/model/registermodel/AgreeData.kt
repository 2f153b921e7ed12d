/*
 * Reached through AgreeInfo.data inside RagisterData.agreeInfo.
 */
package lorvilia.opencart.mobikul.model.registermodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * privacy policy text (HTML).
 */
class AgreeData {
    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Carries the HTML body; both fields stay null when absent.
     */
    @SerializedName("description")
    @Expose
    var description: String? = null
}
