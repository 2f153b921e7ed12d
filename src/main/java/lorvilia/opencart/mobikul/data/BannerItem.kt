package lorvilia.opencart.mobikul.data

/**
 * One page of the home banner.
 */
class BannerItem(
    var image: String,
    var type: String?,
    var title: String?,
    var link: String?,
    var dominantColor: String?
)
