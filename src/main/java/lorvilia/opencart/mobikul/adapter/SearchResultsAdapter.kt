package lorvilia.opencart.mobikul.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.CategoryTitle
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.activity.SearchDialogActivity
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.data.CategoryItem
import lorvilia.opencart.mobikul.handlers.BrandClickHandler
import lorvilia.opencart.mobikul.model.RecentSearchModel
import lorvilia.opencart.mobikul.model.gethomepage.Product
import lorvilia.opencart.mobikul.roomdatabase.SearchWord

/**
 * The search screen's sections, each under its title: categories (LeftNavAdapter2's rows, opened
 * by LeftNavHandlers), recently viewed products (one
 * sideways row of RecentSearchAdapter cards), recent search words (one sideways row of
 * RecentSearchItemAdapter), brands, then the latest products. A row opens what it names; a search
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

    /** One row: its text, whether it is a section title, and what a tap does; or a list of cards (sideways unless vertical). */
    class Row(val text: String, val isTitle: Boolean, val cards: RecyclerView.Adapter<*>? = null, val vertical: Boolean = false, val onClick: (() -> Unit)? = null)

    class RowHolder(val view: android.view.View) : RecyclerView.ViewHolder(view) {
        val textView get() = view as TextView
    }

    val rows = ArrayList<Row>()

    init {
        // titles: category search, recent search, recently viewed, browse products
        section(titles.getOrNull(0), if (categories.isEmpty()) emptyList() else listOf(Row("", false, LeftNavAdapter2(activity, categories), true)))
        section(titles.getOrNull(2), if (recentViews.isEmpty()) emptyList() else listOf(Row("", false, RecentSearchAdapter(activity, recentViews))))
        section(titles.getOrNull(1), if (searchWords.isEmpty()) emptyList() else listOf(Row("", false, RecentSearchItemAdapter(activity, searchWords))))
        section(null, brands.map { brand -> Row(brand.title, false) { BrandClickHandler(activity).onBrandClick(brand) } })
        section(titles.getOrNull(3), latestProducts.map { product -> Row(product.name.orEmpty(), false) { openProduct(product.productId, product.name) } })
    }

    private fun section(title: CategoryTitle?, items: List<Row>) {
        if (items.isEmpty()) return
        if (title != null) rows.add(Row(title.categoryName, true, null))
        rows.addAll(items)
    }

    private fun openProduct(id: String?, name: String?) {
        val intent = Intent(activity, ViewProductSimple::class.java)
        intent.putExtra("idOfProduct", id)
        intent.putExtra("nameOfProduct", name)
        activity.startActivity(intent)
    }

    override fun getItemViewType(position: Int): Int = if (rows[position].cards == null) 0 else if (rows[position].vertical) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        if (viewType != 0) {
            val list = RecyclerView(activity)
            list.layoutManager = LinearLayoutManager(activity, if (viewType == 2) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false)
            list.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return RowHolder(list)
        }
        return RowHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        if (row.cards != null) {
            (holder.view as RecyclerView).adapter = row.cards
            return
        }
        holder.textView.text = row.text
        holder.textView.setTypeface(null, if (row.isTitle) Typeface.BOLD else Typeface.NORMAL)
        holder.textView.setOnClickListener { row.onClick?.invoke() }
    }

    override fun getItemCount(): Int = rows.size
}
