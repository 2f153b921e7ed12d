package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.data.Brand

/**
 * A tapped brand (carousel or brands grid) opens its products: the brand's link is its
 * manufacturer id.
 */
class BrandClickHandler(private val context: Context) {

    fun onBrandClick(brand: Brand?) {
        if (brand == null) return
        val intent = Intent(context, CategoryActivity::class.java)
        intent.putExtra("manufacturer_id", brand.link)
        intent.putExtra("CATEGORY_NAME", brand.title)
        context.startActivity(intent)
    }
}
