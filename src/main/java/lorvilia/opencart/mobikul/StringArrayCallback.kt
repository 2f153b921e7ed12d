package lorvilia.opencart.mobikul

/**
 * Receives a choice made in a sheet as strings, e.g. the sort sheet's value, order and position.
 */
interface StringArrayCallback {
    fun onStringsReceived(strings: Array<String>)
}
