/*
 * Opens the screen a home banner points to, passing the banner's link as the id the target screen
 * reads.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.data.BannerItem

/**
 * A tap on a home banner: a product banner opens the product, a category banner its product list.
 */
class ClickableCardHandler(private val context: Context) {

    fun onItemClick(item: BannerItem?) {
        // A null banner or a null or empty link makes the tap do nothing.
        if (item == null || item.link.isNullOrEmpty()) return
        val intent: Intent
        // Only a type of exactly "product" opens a product; any other type, null included, is
        // treated as a category.
        if (item.type == "product") {
            intent = Intent(context, ViewProductSimple::class.java)
            intent.putExtra("idOfProduct", item.link)
            intent.putExtra("nameOfProduct", item.title)
        } else {
            intent = Intent(context, CategoryActivity::class.java)
            intent.putExtra("ID", item.link)
            intent.putExtra("CATEGORY_NAME", item.title)
        }
        context.startActivity(intent)
    }
}
