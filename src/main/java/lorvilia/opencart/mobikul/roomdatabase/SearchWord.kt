package lorvilia.opencart.mobikul.roomdatabase

/**
 * Fields start at 0 and an empty string until assigned.
 */
class SearchWord {
    var id: Long = 0
    var word: String = ""
}
