package lorvilia.opencart.mobikul.data

/**
 * One brand of the carousel; link opens its products.
 */
class Brand(
    var title: String,
    var image: String,
    var link: String,
    var dominantColor: String?
)
