package lorvilia.opencart.mobikul.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of common/getNotifications: the notifications the shop has sent.
 */
class NotificationList : BaseModel() {
    @SerializedName("notificationData")
    @Expose
    var notificationData: ArrayList<NotificationDatum>? = null
}

/** One notification: its id, title, text, kind and date. */
class NotificationDatum {
    @SerializedName("id") @Expose var id: String? = null
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("content") @Expose var content: String? = null
    @SerializedName("type") @Expose var type: String? = null
    @SerializedName("date_added") @Expose var dateAdded: String? = null
}
