/*
 * Holds a seller's display data. The product total label joins a localized string resource, a
 * space and the count, so a count of 12 gives that label followed by " 12".
 */
package lorvilia.opencart.mobikul.marketplace.product

import android.content.Context
import com.smartsource.smartonline.R

class SellerSummary(private val context: Context, var imageUrl: String?, var sellerLocation: String?,
                    var sellerName: String?, private var totalProducts: Int, var customerId: String?) {

    fun getTotalProductsText(): String {
        return context.getResources().getString(R.string.total_products) + " " +  totalProducts.toString()
    }
}
