package lorvilia.opencart.mobikul

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.adapter.ViewMoreAdapter
import lorvilia.opencart.mobikul.data.CategoryModel
import lorvilia.opencart.mobikul.data.DetailItem
import lorvilia.opencart.mobikul.databinding.CategoryActivityBinding2
import lorvilia.opencart.mobikul.databinding.ProductCardBinding2
import lorvilia.opencart.mobikul.handlers.CategoryActivityHandler
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.model.productcategory.ProductCategory
import lorvilia.opencart.mobikul.model.productcategory.Sort
import lorvilia.opencart.mobikul.networkManager.ApiClient

/**
 * A product list: the products of a category ("ID" = category path), of a search ("search"), of
 * a brand ("manufacturer_id") or of a home section ("ID" = the section's list name, its "view all":
 * the view-more cards of ViewMoreAdapter). Pages of ten load as the list is scrolled to its end;
 * the sort sheet reloads it from page one.
 */
class CategoryActivity : BaseActivity() {

    lateinit var binding: CategoryActivityBinding2
    val products = ArrayList<CategoryModel>()
    /** The same products as view-more cards, for a home section's list. */
    val items = ArrayList<DetailItem>()
    val sorts = ArrayList<Sort>()
    /** value, order and position of the chosen sort, as SortByAdapter reports them. */
    var sortData = arrayOf("", "", "")
    /** The filter sheet's choices for a category's list: price_min, price_max, filter_manufacturer_id. */
    val filterData = HashMap<String, String>()
    var page = 1
    var total = 0
    var loading = false
    var gridMode = true
    /** Counts the reloads, so a response of a list since started again is dropped. */
    private var generation = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_category)
        setSupportActionBar(binding.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra("CATEGORY_NAME") ?: intent.getStringExtra("search")
        binding.setHandler(CategoryActivityHandler(this))
        binding.recyclerView.adapter = if (isSection()) ViewMoreAdapter(this, items) else ProductAdapter()
        setLayoutManager()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                if (manager.findLastVisibleItemPosition() == products.size - 1 && products.size < total && !loading) {
                    page++
                    loadProducts()
                }
            }
        })
        loadProducts()
    }

    /** A category's list (not a search, a brand or a home section): the one the filter sheet narrows. */
    fun isCategory(): Boolean = intent.getStringExtra("search") == null && intent.getStringExtra("manufacturer_id") == null && !isSection()

    fun isSection(): Boolean = intent.getStringExtra("ID") in listOf(AppKeys.featuredProductsKey, AppKeys.latestProductKey, AppKeys.bestProductsMethodName, AppKeys.popularProductsMethodName)

    /** A product of the list as a view-more card; the card compares the special as a number. */
    private fun detailItem(product: CategoryModel) = DetailItem(product.image, product.price, product.name ?: "", product.id,
        product.special?.filter { it.isDigit() || it == '.' }?.ifEmpty { null }, product.special ?: "",
        product.hasOption == true, product.inWishlist == true, product.dominant, false)

    fun setLayoutManager() {
        binding.recyclerView.layoutManager = if (gridMode) GridLayoutManager(this, 2) else LinearLayoutManager(this)
    }

    /** Starts the list again from its first page, e.g. after a new sort. */
    fun reload() {
        generation++
        page = 1
        total = 0
        products.clear()
        items.clear()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        loadProducts()
    }

    fun loadProducts() {
        loading = true
        binding.listCategoryRequestBar.visibility = View.VISIBLE
        val requestGeneration = generation
        val callback = object : Callback<ProductCategory> {
            override fun onResponse(call: Call<ProductCategory>, response: Response<ProductCategory>) {
                if (requestGeneration != generation) return
                loading = false
                binding.listCategoryRequestBar.visibility = View.GONE
                val body = response.body() ?: return
                if (sorts.isEmpty()) body.sorts?.let { sorts.addAll(it) }
                total = body.productTotal
                body.products?.let { products.addAll(it); items.addAll(it.map(::detailItem)) }
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.errorTv.text = body.message
                binding.errorTv.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<ProductCategory>, t: Throwable) {
                if (requestGeneration != generation) return
                if (page > 1) page--
                loading = false
                binding.listCategoryRequestBar.visibility = View.GONE
            }
        }
        val id = intent.getStringExtra("ID")
        val search = intent.getStringExtra("search")
        val manufacturer = intent.getStringExtra("manufacturer_id")
        when {
            search != null -> ApiClient.getSearchProducts(this, search, "$page", sortData[0], sortData[1], callback)
            manufacturer != null -> ApiClient.getManufacturerProducts(this, manufacturer, "$page", sortData[0], sortData[1], callback)
            isSection() ->
                ApiClient.getProductList(this, id!!, "$page", sortData[0], sortData[1], callback)
            else -> ApiClient.getProductCategory(this, id ?: "", "$page", sortData[0], sortData[1], filterData, callback)
        }
    }

    inner class ProductAdapter : RecyclerView.Adapter<ProductAdapter.Holder>() {
        inner class Holder(val binding: ProductCardBinding2) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val layout = if (gridMode) LayoutIds.item_product_grid_view else LayoutIds.item_product_list_view
            return Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
        }

        override fun getItemViewType(position: Int): Int = if (gridMode) 0 else 1

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setProduct(products[position])
            holder.binding.setHandler(this@CategoryActivity.binding.handler)
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = products.size
    }
}
