/*
 * Collects a product's link data (manufacturer, categories, downloads, filters, related items) on
 * one screen of the marketplace add-product flow. On creation it binds the layout to a
 * ProductOptionsDialogs presenter, loads the saved product's link tab from the server and fills in
 * the manufacturer. Typing at least three characters in the manufacturer box queries matching
 * manufacturers for a drop-down list. Choosing categories swaps a fragment into the categories
 * container, and back navigation or save brings the form back. The four selection sets live in the
 * companion object, so every instance reads and writes the same sets.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

import com.smartsource.smartonline.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.binding.LinksBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.product.fragment.ChooseCategoryFragment
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductOptionsDialogs
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.marketplace.model.product.recursivecategory.RecurisveCategory as RecursiveCategory
import lorvilia.opencart.mobikul.marketplace.catalog.ProductTab
import lorvilia.opencart.mobikul.marketplace.manufacturer.ManufacturerList
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

import java.util.ArrayList
import java.util.HashSet

class Links : BaseActivity() {

    /**
     * Assigned in onCreate before any other member reads it, so getBinding throws if it is called
     * earlier.
     */
    private lateinit var mLinksBinding: LinksBinding
    /**
     * Holds the saved product id and is sent with the link-tab request; it stays null when no id
     * has been saved.
     */
    private var token: String? = null
    /**
     * Captured in onPrepareOptionsMenu so that other methods can toggle the save item later; it is
     * null until the menu has been prepared.
     */
    private var menu: Menu? = null
    private var titleView: TextView? = null
    /**
     * Holds zero or one manufacturer string from the last link-tab response.
     */
    private var items: List<*>? = null
    private var presenter: ProductOptionsDialogs? = null

    fun getBinding(): LinksBinding {
        return mLinksBinding
    }

    fun getCategories(): HashSet<String>? {
        return categories
    }

    fun getDownloads(): HashSet<String>? {
        return downloads
    }

    fun getFilters(): HashSet<String>? {
        return filters
    }

    override fun getMenu(): Menu? {
        return menu
    }

    fun getRelated(): HashSet<String>? {
        return related
    }

    /**
     * Runs after the default handling pops a fragment; once the back stack is empty, the category
     * picker is gone and the form is shown again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (this.supportFragmentManager.backStackEntryCount == 0) showProductForm()
    }

    /**
     * Resets the four shared sets to empty on each creation, so selections from an earlier
     * instance are dropped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_links
        ) as LinksBinding
        mLinksBinding = dataBinding
        presenter = ProductOptionsDialogs(this, dataBinding)
        mLinksBinding.presenter = presenter
        setupToolbar()
        fetchLinks()
        categories = HashSet()
        filters = HashSet()
        downloads = HashSet()
        related = HashSet()
        addSearchWatcher()
        updateCounts()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Home acts like back. Save shows the form through showProductForm, which makes the save item
     * visible, and then hides that item straight away.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.itemId
        if (itemId != android.R.id.home) {
            if (itemId == R.id.save) {
                showProductForm()
                val item2: MenuItem? = this.menu?.findItem(R.id.save)
                if (item2 != null) {
                    item2.isVisible = false
                }
            }
        } else {
            onBackPressed()
        }
        return true
    }

    /**
     * Clears and re-inflates the menu on every prepare, so save is visible exactly when the
     * categories container is visible.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        menuInflater.inflate(R.menu.save_product, menu)
        this.menu = menu
        if (getBinding().categoriesContainer.visibility == View.VISIBLE) {
            val item: MenuItem? = this.menu?.findItem(R.id.save)
            if (item != null) {
                item.isVisible = true
            }
        } else {
            val item2: MenuItem? = this.menu?.findItem(R.id.save)
            if (item2 != null) {
                item2.isVisible = false
            }
        }
        return true
    }

    fun setTitle(title: String) {
        titleView?.setText(title)
    }

    /**
     * Searches only when the text is longer than two characters: "Ac" sends nothing and "Acm"
     * sends a request. Each further edit sends another request.
     */
    private fun addSearchWatcher() {
        mLinksBinding.manufactureAuto.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 2) searchManufacturers(
                    s.toString(),
                    mLinksBinding.manufactureAuto
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Shows a loading dialog. Both callbacks dismiss it before doing anything else, so it also
     * closes on failure or on an error response.
     */
    private fun fetchLinks() {
        if (ImagePathResolver.getSavedProductId(this) != "") token =
            ImagePathResolver.getSavedProductId(this)
        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.addProduct2(
            this, TAG, token,
            ErrorCallback(object : Callback<ProductTab> {
                override fun onFailure(call: Call<ProductTab>?, t: Throwable?) {
                    DialogManager.dismissDialog()
                }

                override fun onResponse(
                    call: Call<ProductTab>?,
                    response: Response<ProductTab>?
                ) {
                    DialogManager.dismissDialog()
                    // A body with error equal to 1 stops processing here, so the manufacturer
                    // field and the counts stay as they were.
                    if ((response != null && response.body() != null) && (response.body()!!
                            .error == 1)
                    ) return
                    // A missing tab or manufacturer writes an empty string, which is too short to
                    // start a manufacturer search.
                    mLinksBinding.manufactureAuto.setText(response?.body()?.tab?.manufacturer ?: "")
                    items = listOfNotNull(response?.body()?.tab?.manufacturer)
                    // repeated reads of the link data; the results are not used
                    response?.body()?.tab?.manufacturer
                    response?.body()?.tab?.manufacturer
                    response?.body()?.tab?.manufacturer
                    response?.body()?.tab?.manufacturer
                    response?.body()?.tab?.manufacturer
                    response?.body()?.tab?.manufacturer
                    response?.body()?.tab?.manufacturer
                    updateCounts()
                }
            }, this)
        )
    }

    /**
     * Builds a fresh adapter for each response. A null or empty manufacturer list returns early,
     * so the previous suggestions remain in place.
     */
    private fun searchManufacturers(s: String, c: AutoCompleteTextView) {
        var adapter: ArrayAdapter<String?>? = null
        MarketplaceRequests.fetchManufacturerFilter(
            this, s,
            object : Callback<ManufacturerList> {
                override fun onFailure(call: Call<ManufacturerList>?, t: Throwable?) {
                    t?.printStackTrace()
                }

                override fun onResponse(
                    call: Call<ManufacturerList>?,
                    response: Response<ManufacturerList>?
                ) {
                    if (response?.body()?.manufacturers.isNullOrEmpty())
                        return
                    // names follows the order of the response list, so a chosen name's index in it
                    // is the manufacturer's index below.
                    val names = arrayListOf<String>()
                    for (i in 0 until response?.body()?.manufacturers!!.size) names.add(response?.body()?.manufacturers!![i].name!!)
                    adapter =
                        ArrayAdapter<String?>(
                            this@Links,
                            android.R.layout.simple_dropdown_item_1line,
                            names
                        )
                    adapter!!.setNotifyOnChange(true)
                    c.setAdapter(adapter)
                    adapter!!.notifyDataSetChanged()
                    c.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                        override fun onItemClick(
                            parent: AdapterView<*>?,
                            view: View?,
                            i: Int,
                            id: Long
                        ) {
                            // Stores the chosen manufacturer's id in the view's tag. indexOf
                            // returns the first match, so with duplicate names the id of the first
                            // one is used.
                            val name = parent?.getItemAtPosition(i) as String?
                            c.setTag(response?.body()?.manufacturers!![names.indexOf(name)].manufacturerId)
                        }
                    })
                }
            })
    }

    /**
     * Replaces the categories container's content and adds the change to the back stack under the
     * fragment's simple name, so back removes the picker and onBackPressed restores the form.
     */
    fun showCategories(categories: ArrayList<RecursiveCategory>) {
        val categoryFragment = ChooseCategoryFragment()
        categoryFragment.setCategories(categories)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.categories_container,
            categoryFragment,
            ChooseCategoryFragment::class.java.getSimpleName()
        )
        transaction.addToBackStack(ChooseCategoryFragment::class.java.getSimpleName())
        transaction.commit()
    }

    private fun setupToolbar() {
        // The non-null assertion throws if the binding has no toolbar layout.
        val toolBar = mLinksBinding.toolbarLayout!!.findViewById<Toolbar>(R.id.toolbar)
        titleView = mLinksBinding.toolbarLayout!!.findViewById<TextView>(R.id.title)
        titleView?.setText(R.string.links)
        setSupportActionBar(toolBar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Shows the form container, hides the category container and makes save visible. The item is
     * not changed if the menu has not been prepared yet.
     */
    fun showProductForm() {
        mLinksBinding.container.setVisibility(View.VISIBLE)
        mLinksBinding.categoriesContainer.setVisibility(View.GONE)
        val item: MenuItem? = menu?.findItem(R.id.save)
        item?.isVisible = true
        val title = getString(R.string.links)
        setTitle(title)
        updateCounts()
    }

    /**
     * Writes each set's size as text, for example three categories show "3". A set that is still
     * null shows the word null, since toString is called on the null size.
     */
    private fun updateCounts() {
        mLinksBinding.llCategory.setBackground(resources.getDrawable(R.drawable.background_addproudct))
        mLinksBinding.categoryCount.setText(categories?.size.toString() + "")
        mLinksBinding.downloadCount.setText(downloads?.size.toString() + "")
        mLinksBinding.filterCount.setText(filters?.size.toString() + "")
        mLinksBinding.relatedCount.setText(related?.size.toString() + "")
    }

    companion object {
        /**
         * Passed as the request tag in fetchLinks and exposed through getTag.
         */
        private const val TAG = "links"
        /**
         * The sets are kept at class level, so the getters of any instance return the same
         * objects.
         */
        private var categories: HashSet<String>? = null
        private var filters: HashSet<String>? = null
        private var downloads: HashSet<String>? = null
        private var related: HashSet<String>? = null

        fun getTag(): String {
            return TAG
        }
    }
}
