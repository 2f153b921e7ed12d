/*
 * Opens a product page when an item in an AdapterView is chosen, passing that product's id and
 * name.
 */
package lorvilia.opencart.mobikul.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import lorvilia.opencart.mobikul.ViewProductSimple

class SearchResultClickListener (
    private val context: Context,
    private val productIds: List<String>,
    private val productNames: List<String>
): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // extracting id
        val intent = Intent(context, ViewProductSimple::class.java).apply {
            // Position indexes both lists, so productIds and productNames must stay parallel and
            // at least as long as the adapter's item count.
            putExtra("idOfProduct", productIds[position])
            putExtra("nameOfProduct", productNames[position])
        }
        context.startActivity(intent)
    }
}
