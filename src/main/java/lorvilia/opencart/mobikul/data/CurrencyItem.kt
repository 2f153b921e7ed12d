package lorvilia.opencart.mobikul.data

/**
 * One currency of the drawer; selectedCode is the currency now in use.
 */
class CurrencyItem(
    var selectedCode: String,
    var title: String?,
    var code: String?
)
