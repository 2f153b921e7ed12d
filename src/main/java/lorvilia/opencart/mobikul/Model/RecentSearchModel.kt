/*
 * Data holder for one recent-search entry: a product's id, name, image, prices and whether it has
 * options.
 */
package lorvilia.opencart.mobikul.model

data class RecentSearchModel(var productId: String?,
                             var prouductName: String?,
                             var productImage: String?,
                             var productPrice: String?,
                             var productSpecialPrice: String?,
                             var productHasOption: Boolean?)
