package lorvilia.opencart.mobikul

/**
 * One downloadable file of the downloads screen: its order, date, name, size, file extension and
 * the address it is downloaded from.
 */
data class DownloadProductInfo(
    val orderId: String,
    val dateAdded: String,
    val name: String,
    val size: String,
    val extension: String,
    val url: String
)
