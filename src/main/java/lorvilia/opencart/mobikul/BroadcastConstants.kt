package lorvilia.opencart.mobikul

/**
 * Keys and result codes shared by FetchAddressIntentService and the screens that ask it for an
 * address.
 */
object BroadcastConstants {
    const val resultSuccess = 0
    const val resultFailure = 1
    const val receiverAction = "lorvilia.opencart.mobikul.RECEIVER"
    const val resultDataKey = "lorvilia.opencart.mobikul.RESULT_DATA_KEY"
    const val locationDataExtra = "lorvilia.opencart.mobikul.LOCATION_DATA_EXTRA"
}
