package lorvilia.opencart.mobikul.model.confirmmodel

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the checkout's confirm step (error and message; the order review screen reads it).
 */
class ConfirmOrder : BaseModel()
