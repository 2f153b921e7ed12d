/*
 * Handles category taps. selectCategory hands the id to the adapter's listener.
 * toggleLinkSelection adds the id to, or removes it from, the category list of the Links activity,
 * so the context must be a Links instance.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.upload

import android.content.Context
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Links
import lorvilia.opencart.mobikul.marketplace.addProduct.adapter.CategoryAdapter
import lorvilia.opencart.mobikul.marketplace.model.product.recursivecategory.RecurisveCategory as RecursiveCategory

class CategorySelectionHandler(
    private val context: Context,
    private val listener: CategoryAdapter.CategorySelectListener
) {

    fun selectCategory(data: RecursiveCategory) {
        listener.getId(data.categoryId!!)
    }

    fun toggleLinkSelection(data: RecursiveCategory) {
        // This throws if getCategories() returns null. A second tap on the same id removes it.
        if ((context as Links).getCategories()?.contains(data.categoryId)!!)
            context.getCategories()?.remove(data.categoryId)
        else
            context.getCategories()?.add(data.categoryId!!)
    }
}
