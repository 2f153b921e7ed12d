package lorvilia.opencart.mobikul.model.fileupload

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of marketplace/upload: error and message only.
 */
class FileUpload : BaseModel()
