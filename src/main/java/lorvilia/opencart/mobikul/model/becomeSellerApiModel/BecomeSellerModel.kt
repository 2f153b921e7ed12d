package lorvilia.opencart.mobikul.model.becomeSellerApiModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of customer/becomeSeller: error and message only.
 */
class BecomeSellerModel : BaseModel() {
}
