package lorvilia.opencart.mobikul.data

/**
 * One language of the drawer; selectedCode is the language now in use.
 */
class LanguageItem(
    var selectedCode: String,
    var name: String?,
    var code: String?,
    var image: String?
)
