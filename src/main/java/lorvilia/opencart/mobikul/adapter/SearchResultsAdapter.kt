/*
 * Builds its list of sections once, in init, from the lists passed to the constructor: at most
 * five sections in a fixed order, each pairing a title with an inner adapter. A section is dropped
 * when its title is missing or its list is empty, and its inner adapter is then never built. Each
 * outer row is a title over a nested RecyclerView, which on every bind gets a fresh
 * LinearLayoutManager, vertical or sideways, and the section's own adapter. The brand and
 * latest-product sections use TextRows, a small adapter of text rows, each paired with its tap
 * action.
 */
package lorvilia.opencart.mobikul.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.CategoryTitle
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.activity.SearchDialogActivity
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.databinding.ChildListItemBaseBinding
import lorvilia.opencart.mobikul.data.CategoryItem
import lorvilia.opencart.mobikul.handlers.BrandClickHandler
import lorvilia.opencart.mobikul.model.RecentSearchModel
import lorvilia.opencart.mobikul.model.gethomepage.Product
import lorvilia.opencart.mobikul.roomdatabase.SearchWord

/**
 * The search screen's sections, each a ChildListItemBinding row: its title over its list of
 * categories (LeftNavAdapter2's rows, opened by LeftNavHandlers), recently viewed products (one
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
) : RecyclerView.Adapter<SearchResultsAdapter.SectionHolder>() {

    /** One section: its title and its list (sideways unless vertical). */
    class Section(val title: CategoryTitle, val list: RecyclerView.Adapter<*>, val vertical: Boolean)

    class SectionHolder(val binding: ChildListItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /** Rows of plain text, each doing what it names when tapped. */
    class TextRows(private val rows: List<Pair<String, () -> Unit>>) : RecyclerView.Adapter<TextRows.RowHolder>() {
        /**
         * The holder's view is the TextView itself, with no wrapper layout around it.
         */
        class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        /**
         * The root of simple_list_item_1 is a single TextView, which is why this cast holds.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            holder.textView.text = rows[position].first
            /**
             * The action is looked up by the bound position; the rows list never changes, so that
             * position stays valid.
             */
            holder.textView.setOnClickListener { rows[position].second() }
        }

        override fun getItemCount(): Int = rows.size
    }

    /**
     * Filled only in init and never changed afterwards, so the item count stays fixed for the
     * adapter's whole life.
     */
    val sections = ArrayList<Section>()

    init {
        // titles: category search, recent search, recently viewed, browse products
        section(titles.getOrNull(0), categories.isEmpty()) { LeftNavAdapter2(activity, categories) }
        // Recently viewed products and search words are the only sideways sections; the others
        // keep the vertical default.
        section(titles.getOrNull(2), recentViews.isEmpty(), false) { RecentSearchAdapter(activity, recentViews) }
        section(titles.getOrNull(1), searchWords.isEmpty(), false) { RecentSearchItemAdapter(activity, searchWords) }
        // The brands title comes from a string resource, so this section is dropped only when the
        // brand list is empty.
        section(CategoryTitle(activity.getString(StringResources.browse_by_brands)), brands.isEmpty()) {
            TextRows(brands.map { brand -> brand.title to { BrandClickHandler(activity).onBrandClick(brand) } })
        }
        section(titles.getOrNull(3), latestProducts.isEmpty()) {
            // A product without a name shows an empty row but still opens the product by its id.
            TextRows(latestProducts.map { product -> product.name.orEmpty() to { openProduct(product.productId, product.name) } })
        }
    }

    private fun section(title: CategoryTitle?, empty: Boolean, vertical: Boolean = true, list: () -> RecyclerView.Adapter<*>) {
        // The list lambda is called only when the section is kept, so no adapter is ever built for
        // a dropped section.
        if (title != null && !empty) sections.add(Section(title, list(), vertical))
    }

    private fun openProduct(id: String?, name: String?) {
        val intent = Intent(activity, ViewProductSimple::class.java)
        // ViewProductSimple receives the product's id and name under these two keys, and either
        // may be null.
        intent.putExtra("idOfProduct", id)
        intent.putExtra("nameOfProduct", name)
        activity.startActivity(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder =
        SectionHolder(ChildListItemBaseBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val section = sections[position]
        holder.binding.setItem(section.title)
        // A new layout manager is set on every bind, because a recycled row may have shown a
        // section of the other orientation.
        holder.binding.childList.layoutManager = LinearLayoutManager(activity,
            if (section.vertical) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false)
        // Each section keeps a single adapter instance, which is reused whenever its row is bound
        // again.
        holder.binding.childList.adapter = section.list
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = sections.size
}
