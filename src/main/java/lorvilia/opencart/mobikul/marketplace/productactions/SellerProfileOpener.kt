/*
 * Opens the seller profile screen for a seller summary, passing the summary's customer id as the
 * "id" extra that the profile screen reads.
 */
package lorvilia.opencart.mobikul.marketplace.productactions

import android.content.Context
import android.content.Intent
import android.view.View
import lorvilia.opencart.mobikul.marketplace.SellerProfile
import lorvilia.opencart.mobikul.marketplace.product.SellerSummary

class SellerProfileOpener(private val context: Context) {

    fun openSellerProfile(v: View, dataAdapterModel: SellerSummary) {
        val intent = Intent(context, SellerProfile::class.java)
        intent.putExtra("id", dataAdapterModel.customerId)
        context.startActivity(intent)
    }
}
