package lorvilia.opencart.mobikul.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.CategoryTitle
import lorvilia.opencart.mobikul.Subcategory
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.activity.SearchDialogActivity
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.data.CategoryItem
import lorvilia.opencart.mobikul.handlers.BrandClickHandler
import lorvilia.opencart.mobikul.model.RecentSearchModel
import lorvilia.opencart.mobikul.model.gethomepage.Product
import lorvilia.opencart.mobikul.roomdatabase.SearchWord

/**
 * The search screen's sections, each under its title: categories, recently viewed products,
 * recent search words, brands, then the latest products. A row opens what it names; a search
 * word searches again.
 */
class SearchResultsAdapter(
    private val activity: Activity,
    titles: ArrayList<CategoryTitle>,
    categories: ArrayList<CategoryItem>,
    recentViews: ArrayList<RecentSearchModel>,
    searchWords: ArrayList<SearchWord>,
    brands: ArrayList<Brand>,
    latestProducts: ArrayList<Product>
) : RecyclerView.Adapter<SearchResultsAdapter.RowHolder>() {

    /** One row: its text, whether it is a section title, and what a tap does. */
    class Row(val text: String, val isTitle: Boolean, val onClick: (() -> Unit)?)

    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    val rows = ArrayList<Row>()

    init {
        // titles: category search, recent search, recently viewed, browse products
        section(titles.getOrNull(0), categories.map { category -> Row(category.name, false) { openCategory(category) } })
        section(titles.getOrNull(2), recentViews.map { product -> Row(product.prouductName.orEmpty(), false) { openProduct(product.productId, product.prouductName) } })
        section(titles.getOrNull(1), searchWords.map { word -> Row(word.word, false) { (activity as? SearchDialogActivity)?.startSearch(word.word, activity) } })
        section(null, brands.map { brand -> Row(brand.title, false) { BrandClickHandler(activity).onBrandClick(brand) } })
        section(titles.getOrNull(3), latestProducts.map { product -> Row(product.name.orEmpty(), false) { openProduct(product.productId, product.name) } })
    }

    private fun section(title: CategoryTitle?, items: List<Row>) {
        if (items.isEmpty()) return
        if (title != null) rows.add(Row(title.categoryName, true, null))
        rows.addAll(items)
    }

    private fun openCategory(category: CategoryItem) {
        val intent: Intent
        if (category.childStatus == true) {
            intent = Intent(activity, Subcategory::class.java)
            intent.putExtra("id", category.path)
            intent.putExtra("image", category.image)
            intent.putExtra("dominant", category.dominantColor)
        } else {
            intent = Intent(activity, CategoryActivity::class.java)
            intent.putExtra("ID", category.path)
        }
        intent.putExtra("CATEGORY_NAME", category.name)
        activity.startActivity(intent)
    }

    private fun openProduct(id: String?, name: String?) {
        val intent = Intent(activity, ViewProductSimple::class.java)
        intent.putExtra("idOfProduct", id)
        intent.putExtra("nameOfProduct", name)
        activity.startActivity(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        holder.textView.text = row.text
        holder.textView.setTypeface(null, if (row.isTitle) Typeface.BOLD else Typeface.NORMAL)
        holder.textView.setOnClickListener { row.onClick?.invoke() }
    }

    override fun getItemCount(): Int = rows.size
}
