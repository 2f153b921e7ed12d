package lorvilia.opencart.mobikul.model.fileupload

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the file upload call (error and message).
 */
class FileUpload : BaseModel()
