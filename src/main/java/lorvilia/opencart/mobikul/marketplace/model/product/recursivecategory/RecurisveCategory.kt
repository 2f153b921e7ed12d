package lorvilia.opencart.mobikul.marketplace.model.product.recursivecategory

/**     Used to show the recursive category. */
data class RecurisveCategory(
    var categoryName: String? = null,
    var categoryId: String? = null,
    val count: Int = 0
)
