/*
 * Opens the screen for a tapped category, choosing the target by whether it has children. A parent
 * category goes to Subcategory with its path, name, image and dominant colour. A leaf category
 * goes to CategoryActivity with its path and name.
 */
package lorvilia.opencart.mobikul.handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.Subcategory
import lorvilia.opencart.mobikul.model.subcategoryModel.Category

class CategoryClickHandler(private val activity: Activity)
{
    /**
     * The !! on childStatus throws if it is null.
     */
    fun openCategory(view: View, category: Category)
    {
        // Each branch assigns these once, and the shared putExtra below writes the chosen pair.
        val intent: Intent;
        val key:String;
        val value:String?
        if (category.childStatus!!)
        {
            intent = Intent(activity, Subcategory::class.java)
            intent.putExtra("id", category.path)
            intent.putExtra("CATEGORY_NAME", category.name)
            intent.putExtra("image", category.image)
            key = "dominant"
            value = category.dominantColor
        }
        else {
            intent = Intent(activity, CategoryActivity::class.java)
            // The leaf branch uses the key "ID", while the parent branch uses "id".
            intent.putExtra("ID", category.path)
            key = "CATEGORY_NAME"
            value =category.name
        }
        intent.putExtra(key,value)
        activity.startActivity(intent)
    }
}
