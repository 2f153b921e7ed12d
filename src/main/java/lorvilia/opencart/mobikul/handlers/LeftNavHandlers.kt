package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.Subcategory
import lorvilia.opencart.mobikul.data.CategoryItem

/**
 * A category of the drawer or of a category row: one with subcategories opens them, any other its
 * products (as CategoryClickHandler does for the category screens).
 */
class LeftNavHandlers(private val context: Context) {

    /** A category of the drawer's category list (LeftNavAdapter2). */
    fun onCategoryClick(view: View, category: CategoryItem?) = onNavItemClick(view, category)

    fun onNavItemClick(view: View, category: CategoryItem?) {
        if (category == null) return
        val intent: Intent
        if (category.childStatus == true) {
            intent = Intent(context, Subcategory::class.java)
            intent.putExtra("id", category.path)
            intent.putExtra("CATEGORY_NAME", category.name)
            intent.putExtra("image", category.image)
            intent.putExtra("dominant", category.dominantColor)
        } else {
            intent = Intent(context, CategoryActivity::class.java)
            intent.putExtra("ID", category.path)
            intent.putExtra("CATEGORY_NAME", category.name)
        }
        context.startActivity(intent)
    }
}
