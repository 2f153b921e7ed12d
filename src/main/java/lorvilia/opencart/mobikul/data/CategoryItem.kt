package lorvilia.opencart.mobikul.data

/**
 * One category of the drawer or a category row; childStatus tells whether it has subcategories.
 */
class CategoryItem(
    var name: String,
    var path: String?,
    var image: String?,
    var icon: String?,
    var dominantColor: String?,
    var childStatus: Boolean?
)
