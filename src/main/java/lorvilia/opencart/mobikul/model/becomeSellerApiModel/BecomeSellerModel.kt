package lorvilia.opencart.mobikul.model.becomeSellerApiModel

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the become-a-seller request (error and message only).
 */
class BecomeSellerModel : BaseModel()
