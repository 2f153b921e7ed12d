/*
 * Shows one seller's products in a two-column grid, fetched page by page for the seller id held in
 * the intent extra "id". loadProducts fetches page 1 with the current sort, order and
 * category_path and rebuilds the adapter. Scrolling to the last loaded item calls loadMoreProducts
 * for each later page until loadedCount reaches productTotal. The sort dialog and the category
 * filter dialogs change those request parameters and then trigger a fresh load. Each subcategory
 * arrow opens another filter dialog on top, and all open ones are kept in dialogs so that apply,
 * clear or a reload can close them together.
 */
package lorvilia.opencart.mobikul.marketplace.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.smartsource.smartonline.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.adapter.SellerLatestProductAdapter
import lorvilia.opencart.mobikul.marketplace.binding.CategoryFilterDialogBinding
import lorvilia.opencart.mobikul.marketplace.binding.CategoryFilterItemBinding
import lorvilia.opencart.mobikul.marketplace.binding.FilterBarBinding
import lorvilia.opencart.mobikul.marketplace.sellercategory.SellerSubCategoryResponse
import lorvilia.opencart.mobikul.marketplace.sellerlist.SellerCategory
import lorvilia.opencart.mobikul.marketplace.sellerlist.SellerProductItem
import lorvilia.opencart.mobikul.marketplace.sellerlist.SellerProductListResponse
import lorvilia.opencart.mobikul.marketplace.sellerlist.SortOption
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.product.ProductSummary
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class SellerProductListing : BaseActivity() {
    private lateinit var mBinding: FilterBarBinding
    /**
     * sort and order are copied from the chosen SortOption and sent unchanged with every product
     * request; both stay null until a sort is picked.
     */
    private var sort: String? = null
    private var order: String? = null
    /**
     * Set by CategoryCheckListener and nulled by the clear button; sent as the category filter on
     * every product request.
     */
    private var category_path: String? = null
    /**
     * Stops the scroll listener from starting a second next-page request while one is pending;
     * both callbacks of loadMoreProducts reset it.
     */
    private var loading = false
    /**
     * Number of products loaded so far: the first page's size, plus each later page's size. It is
     * compared with the last visible position and with productTotal.
     */
    private var loadedCount = 0
    private var productTotal = 0
    /**
     * 1-based page sent with each request. The scroll listener raises it before loadMoreProducts,
     * and a failed or error-1 reply lowers it again, so the next scroll asks for the same page.
     */
    private var page = 1
    private var limit = 10
    /**
     * sorts and productCategory come from the latest first-page reply and feed the sort and filter
     * dialogs; category holds the latest subcategory reply.
     */
    private var sorts: ArrayList<SortOption>? = null
    private var category: ArrayList<SellerCategory>? = null
    private var productCategory: ArrayList<SellerCategory>? = null
    /**
     * The one checked category box across all filter dialogs; checking another row unchecks this
     * one, so the boxes act like radio buttons.
     */
    var selectedCheckBox: CheckBox? = null
    /**
     * Open category filter dialogs; each removes itself from the set through its dismiss listener.
     */
    val dialogs = HashSet<Dialog>()


    /**
     * Fetches page 1 and replaces the whole list. A reply with error 1 changes nothing, and a
     * failure only closes the loading dialog, so the current list stays. A body without
     * productTotal or products throws at the non-null assertions.
     */
    private fun loadProducts() {
        val callback = object : Callback<SellerProductListResponse> {
            override fun onResponse(call: Call<SellerProductListResponse>, response: Response<SellerProductListResponse>?) {
                DialogManager.dismissDialog()
                if (response?.body()?.error == 1) {
                    return
                }
                sorts = response?.body()?.sorts
                productCategory = response?.body()?.categories
                productTotal = response?.body()?.productTotal?.toInt()!!
                loadedCount = response?.body()?.products?.size!!
                setupRecycler(response?.body()?.products!!)
            }

            override fun onFailure(call: Call<SellerProductListResponse>, t: Throwable) {
                DialogManager.dismissDialog()

            }
        }
        // Closes every category dialog still open, so a reload from a sort choice also clears any
        // stacked filter dialogs.
        for (dialog in dialogs) {
            dialog.dismiss()
        }
        // A reload starts again from the first page.
        page = 1
        DialogManager.getInstance().showLoadingDialog(this)
        // intent.getStringExtra("id") must be present, or the assertion throws before any request
        // is made.
        MarketplaceRequests.getSellerProduct(this, sort, order, page.toString(), limit.toString(), category_path, intent.getStringExtra("id")!!, ErrorCallback(callback, this))
    }

    /**
     * Fetches the subcategories under path for this seller and opens them in a new filter dialog
     * above the open ones. No loading dialog is shown, and an error-1 reply or a failure opens
     * nothing.
     */
    private fun loadCategories(path: String?) {
        val callback = object : Callback<SellerSubCategoryResponse> {
            override fun onResponse(call: Call<SellerSubCategoryResponse>, response: Response<SellerSubCategoryResponse>?) {
                if (response?.body()?.error == 1) {
                    return
                }
                category = response?.body()?.categories
                showCategoryFilter(category)

            }

            override fun onFailure(call: Call<SellerSubCategoryResponse>, t: Throwable) {

            }
        }
        MarketplaceRequests.getSellerProductCategory(this, path!!, intent.getStringExtra("id")!!, callback)

    }

    /**
     * Appends the page already chosen by the scroll listener. For example, with limit 10 and
     * productTotal 25: page 1 gives loadedCount 10; reaching position 9 loads page 2 (20);
     * reaching position 19 loads page 3 (25); then 25 < 25 is false and loading stops.
     */
    private fun loadMoreProducts() {
        val callback = object : Callback<SellerProductListResponse> {
            override fun onResponse(call: Call<SellerProductListResponse>, response: Response<SellerProductListResponse>?) {
                DialogManager.dismissDialog()
                loading = false
                if (response?.body()?.error == 1) {
                    page--
                    return
                }
                // The count grows by the reply's size; a reply without a products list throws
                // here.
                loadedCount += response?.body()?.products?.size!!
                var list= ArrayList<ProductSummary>()
                response?.body()?.products?.forEach {
                    // Uses the same mapping as setupRecycler; special, hasOption and rating must
                    // be non-null or the assertions throw.
                    list.add(
                            ProductSummary(it.productId,
                            it.thumb,
                            it.name,
                            it.price,
                            it.special!!,
                            it.hasOption!!,
                            it.rating!!,
                            it.formattedSpecial,
                            false)
                    )
                }
                adapter?.addModels(list)
            }

            override fun onFailure(call: Call<SellerProductListResponse>, t: Throwable) {
                DialogManager.dismissDialog()
                loading = false
                page--
            }
        }

        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.getSellerProduct(this, sort, order, page.toString(), limit.toString(), category_path, intent.getStringExtra("id")!!, ErrorCallback(callback, this))
    }

    /**
     * Builds a new adapter from the first page, so each reload replaces the old items instead of
     * appending to them.
     */
    private fun setupRecycler(products: ArrayList<SellerProductItem>) {
        var list= ArrayList<ProductSummary>()
        products.forEach {
            list.add(ProductSummary(it.productId,
                it.thumb,
                it.name,
                it.price,
                it.special!!,
                it.hasOption!!,
                it.rating!!,
                it.formattedSpecial,
                false))
        }
        adapter = SellerLatestProductAdapter(this, list)
        mBinding.recyclerview.setAdapter(adapter)
        mBinding.recyclerview.setLayoutManager(GridLayoutManager(this, 2))

        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                // request the next page once the last loaded item is reached
                if (layoutManager.findLastVisibleItemPosition() == loadedCount - 1) {
                    if (loadedCount < productTotal) {
                        if (!loading) {
                            loading = true
                            page++
                            loadMoreProducts()


                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

        })

    }

    private var adapter: SellerLatestProductAdapter? = null
    /**
     * toolbarLayout must contain views with the ids toolbar and title, or the assertions throw.
     */
    private fun setupToolbar() {
        val toolbar = mBinding.toolbarLayout!!.findViewById<Toolbar>(R.id.toolbar)
        // placing toolbar in place of actionbar
        setSupportActionBar(toolbar)
        var toolbar_title = mBinding.toolbarLayout!!.findViewById<TextView>(R.id.title)!!
        toolbar_title.text = getString(R.string.latest_product_label)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * Builds a full-screen dialog with one row per category: the checkbox text picks that
     * category's path, and the arrow opens its subcategories.
     */
    private fun showCategoryFilter(category: ArrayList<SellerCategory>?) {
        var dialog = Dialog(this)
        dialogs.add(dialog)
        dialog.setOnDismissListener { dialogs.remove(dialog) }
        val s = LinearLayout(this)
        s.orientation = LinearLayout.VERTICAL
        s.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var mbinding = CategoryFilterDialogBinding.inflate(LayoutInflater.from(this))
        mbinding.container.addView(s)
        dialog.setContentView(mbinding.root)
        val window = dialog.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mbinding.clearButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clear drops the selection and closes the dialogs but does not reload, so the
                // shown list stays until the next load.
                selectedCheckBox = null
                category_path = null
                for (dialog in dialogs) {
                    dialog.dismiss()
                }

            }
        })

        // Apply closes the dialogs and reloads page 1 with the current category_path and sort.
        mbinding.applyButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                for (dialog in dialogs) {
                    dialog.dismiss()
                }
                loadProducts()
            }
        })
        category?.forEach {
            var stemp = CategoryFilterItemBinding.inflate(LayoutInflater.from(this))
            // children must be non-null. INVISIBLE hides the arrow but keeps its space, so rows
            // without children stay aligned with the others.
            if (!it.children!!) {
                stemp.arrow.visibility = View.INVISIBLE
            }
            // Re-checks the row whose path matches the current selection, but only while
            // selectedCheckBox is set (the selection was not cleared). That row becomes the
            // tracked box, so a later pick unchecks it.
            if (selectedCheckBox != null && category_path != null && category_path.equals(it.path)) {
                stemp.title.isChecked = true
                selectedCheckBox = stemp.title
            }
            stemp.title.text = it.name
            stemp.title.setOnClickListener(CategoryCheckListener(stemp, it, this, s))
            stemp.arrow.setOnClickListener(CategoryFetchListener(it, this, s))
            s.addView(stemp.root)
        }
        dialog.show()


    }

    /**
     * Full-width dialog with one centred text row per sort option, each followed by a 1-pixel
     * separator. It is not added to dialogs, so only its SortOptionListener closes it.
     */
    private fun showSortDialog() {
        var dialog = Dialog(this)
        val s = LinearLayout(this)
        s.orientation = LinearLayout.VERTICAL
        s.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(s)
        val window = dialog.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        sorts?.forEach {
            var stemp = TextView(this)
            stemp.text = it.text
            stemp.textSize = 16f
            stemp.setTextColor(ContextCompat.getColor(this, R.color.text_color))
            stemp.textAlignment = View.TEXT_ALIGNMENT_CENTER
            stemp.setPadding(10, 10, 10, 15)

            stemp.setOnClickListener(SortOptionListener(it, this, dialog, s))
            var seperator = View(this)
            seperator.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            seperator.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray_color1))

            s.addView(stemp)
            s.addView(seperator)
        }
        dialog.show()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding must be set here, before setupToolbar and loadProducts, because both use it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_seller_product_listing) as FilterBarBinding

        mBinding.filterLabel.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_filter), null, null, null)
        mBinding.sortLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_sort), null, null, null)
        // Both labels do nothing until the first reply has filled sorts or productCategory with at
        // least one entry.
        mBinding.sortLabel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (sorts != null && sorts?.size!=0) {
                    showSortDialog()
                }
            }
        })
        mBinding.filterLabel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(productCategory != null && productCategory?.size!=0) {
                    showCategoryFilter(productCategory)
                }
            }

        })
        setupToolbar()
        loadProducts()
    }

    /**
     * Marks this row as the only selection and records its path; nothing is fetched until the
     * apply button is pressed.
     */
    private class CategoryCheckListener(private var binding: CategoryFilterItemBinding, private var category: SellerCategory, private var listing: SellerProductListing, s: LinearLayout):View.OnClickListener {
        override fun onClick(v: View?) {

            listing.selectedCheckBox?.isChecked=false
            listing.selectedCheckBox=binding.title
            binding.title.isChecked=true
            listing.category_path=category.path
        }

    }

    private class CategoryFetchListener(private var category: SellerCategory, private var listing: SellerProductListing, s: LinearLayout):View.OnClickListener {
        override fun onClick(v: View?) {
          listing.loadCategories(category.path)
        }

    }

    /**
     * Closes the sort dialog, stores the option's sort and order, and reloads from page 1;
     * category_path is kept.
     */
    private class SortOptionListener(private var sortOption: SortOption, private var listing: SellerProductListing,private var dialog: Dialog, s: LinearLayout):View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            listing.sort=sortOption.sort
            listing.order=sortOption.order
            listing.loadProducts()

        }

    }
}
