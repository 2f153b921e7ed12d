/*
 * Sends a tap on a category to one of two screens, based on the model's subcategory flag. The
 * category data goes into intent extras, and the chosen activity is started from the handler's
 * context.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.Subcategory
import lorvilia.opencart.mobikul.data.CategoryModel

class CategoryClickHandler2(
    private val context: Context
) {
    fun handleClick(view: View, model: CategoryModel) {
        val intent: Intent?
        val extraUrl: String?
        if (model.isSubcategory!!) {
            // isSubcategory must be non-null. A true flag opens Subcategory with the id under
            // lowercase "id", plus name, image and dominant, which extraUrl holds here.
            intent = Intent(context, Subcategory::class.java)
            intent.putExtra("id", model.id)
            intent.putExtra("CATEGORY_NAME", model.name)
            intent.putExtra("image", model.image)
            extraUrl = model.dominant
            intent.putExtra("dominant", extraUrl)
        } else {
            // This branch uses the uppercase "ID" key and sends only the name, which extraUrl
            // holds here.
            intent = Intent(context, CategoryActivity::class.java)
            intent.putExtra("ID", model.id)
            extraUrl = model.name
            intent.putExtra("CATEGORY_NAME", extraUrl)
        }
        context.startActivity(intent)
    }
}
