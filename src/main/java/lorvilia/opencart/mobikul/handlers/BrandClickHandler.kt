package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.data.Brand

/**
 * A brand of the carousel opens the product list its link names.
 */
class BrandClickHandler(private val context: Context) {

    fun onBrandClick(brand: Brand?) {
        if (brand == null) return
        val intent = Intent(context, CategoryActivity::class.java)
        intent.putExtra("ID", brand.link)
        intent.putExtra("CATEGORY_NAME", brand.title)
        context.startActivity(intent)
    }
}
