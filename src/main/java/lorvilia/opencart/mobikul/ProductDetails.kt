/*
 * Holds one product's text and price fields; each lateinit string throws if read before something
 * assigns it.
 */
package lorvilia.opencart.mobikul

class ProductDetails {

    lateinit var availability: String

    val details: ProductInfo? = null

    lateinit var description: String

    lateinit var formatedPrice: String

    val price: Double? = null

    lateinit var productName: String

    lateinit var shortDescription: String

    internal lateinit var specialPrice: String

}
