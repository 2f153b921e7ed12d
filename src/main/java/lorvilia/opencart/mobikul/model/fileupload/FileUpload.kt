package lorvilia.opencart.mobikul.model.fileupload

import lorvilia.opencart.mobikul.model.basemodel.BaseModel

/**
 * Reply of the file upload call (error and message); a product option's upload also carries the
 * code the option's value takes.
 */
class FileUpload : BaseModel() {
    var code: String? = null
}
