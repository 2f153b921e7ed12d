/*
 * Shows a seller's product list a page at a time: it fetches pages through MarketplaceRequests and
 * appends them to one products list that backs a RecyclerView adapter. onCreate checks
 * connectivity and calls loadProducts for the first page. After that, the scroll listener calls
 * loadNextPage whenever the last loaded row comes into view. The listener and the response
 * callbacks share pageNumber, loading, loadedCount and productTotal. pageNumber is raised before a
 * next-page request and lowered again when that request fails or returns an error, and loading
 * blocks overlapping requests.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.productList

import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.addProduct.adapter.ProductListAdapter
import lorvilia.opencart.mobikul.marketplace.product2.SellerProduct
import lorvilia.opencart.mobikul.marketplace.product2.SellerProductList
import lorvilia.opencart.mobikul.marketplace.binding.ProductListBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class ProductList : BaseActivity() {
    /**
     * Size of products after the last applyProducts call; the scroll listener compares the last
     * visible position against loadedCount - 1 to detect the end of the loaded rows.
     */
    private var loadedCount: Int = 0
    /**
     * Set by the scroll listener before loadNextPage and cleared in either of its callbacks, so
     * further scroll events cannot start a second request while one is pending.
     */
    private var loading: Boolean = false
    /**
     * Kept across scroll events so one toast is reused and only its text changes.
     */
    private var toast: Toast? = null
    private var adapter: ProductListAdapter? = null
    private lateinit var mProductListBinding: ProductListBinding
    /**
     * Page index sent with each request, starting at 1.
     */
    private var pageNumber: Int = 1
    private var pageLimit: Int = 10
    /**
     * Starts at 10 until a response supplies the server's total; paging stops once loadedCount
     * reaches it.
     */
    private var productTotal: Int = 10
    /**
     * The adapter is built over this list, so it is only ever appended to and never replaced.
     */
    private val products: ArrayList<SellerProduct> = ArrayList()
    private val scrollListener = ScrollListener()

    /**
     * When request code 101 returns RESULT_OK, the activity restarts itself with its own intent so
     * the list reloads from page one; the zero-length transition hides the restart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish()
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onBackPressed() {
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
        super.onBackPressed()
    }

    /**
     * The bottom progress bar starts hidden because it is only shown for next-page loads; when
     * offline a dialog is shown and nothing is requested.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_list)
        (binding as ProductListBinding).also { this.mProductListBinding = it }
        this.mProductListBinding.productList.addOnScrollListener(scrollListener)
        setupToolbar()
        this.mProductListBinding.listcategoryRequestBar.visibility = View.GONE
        if (isNetworkDisconnected()) {
            showDialog(this)
        } else {
            loadProducts()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean = true

    /**
     * Called from the scroll listener after it has already raised pageNumber and set loading to
     * true.
     */
    fun loadNextPage() {
        val errorCallback =
            ErrorCallback<SellerProductList>(object : Callback<SellerProductList> {
                override fun onFailure(call: Call<SellerProductList>?, t: Throwable?) {
                    DialogManager.dismissDialog()
                    loading = false
                    // Undoes the listener's increment so the same page is requested again on the
                    // next qualifying scroll.
                    pageNumber = pageNumber - 1
                    this@ProductList.mProductListBinding.listcategoryRequestBar.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<SellerProductList>?,
                    response: Response<SellerProductList>?
                ) {
                    DialogManager.dismissDialog()
                    loading = false
                    val binding = this@ProductList.mProductListBinding
                    binding.listcategoryRequestBar.visibility = View.GONE
                    val sellerProductList = response?.body()
                    // An error code of 1 or an empty page hides the list and shows the error text
                    // only when no products have been loaded yet. A page refused with an error is
                    // asked for again on the next scroll.
                    if (sellerProductList?.error?.equals(java.lang.Integer.valueOf(1)) == true || sellerProductList?.products?.size == 0) {
                        if (sellerProductList?.error?.equals(java.lang.Integer.valueOf(1)) == true) pageNumber = pageNumber - 1
                        if (products.isEmpty()) {
                            val binding2 = this@ProductList.mProductListBinding
                            binding2.productList.visibility = View.GONE
                            val binding3 = this@ProductList.mProductListBinding
                            binding3.errorTv.visibility = View.VISIBLE
                        }
                    } else {
                        this@ProductList.mProductListBinding.errorTv.visibility = View.GONE
                        response!!.body()!!.products!!.apply {
                            this@ProductList.applyProducts(this)
                        }
                        val productList = response.body()
                        val total = productList?.total
                        // The total is taken from every page, so a changed server count moves the
                        // paging limit.
                        productTotal = total!!
                    }
                }
            }, this)


        MarketplaceRequests.getProductList(this, pageNumber, pageLimit, errorCallback)

        // For scroll-triggered calls loading is already true, so no blocking dialog is shown and
        // only the progress bar is visible.
        if (!loading) DialogManager().showLoadingDialog(this)
    }

    /**
     * Returns true when there is no active network or that network is not connected or not
     * available.
     */
    fun isNetworkDisconnected(): Boolean {
        val connectivityManager =
            applicationContext.getSystemService("connectivity") as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo == null || !networkInfo.isConnected || !networkInfo.isAvailable
    }

    /**
     * Loads the first page; unlike loadNextPage, a failure here leaves pageNumber and loading
     * unchanged, and an error or empty page always hides the list.
     */
    private fun loadProducts() {
        val errorCallback =
            ErrorCallback<SellerProductList>(object : Callback<SellerProductList> {
                override fun onFailure(call: Call<SellerProductList>?, t: Throwable?) {
                    DialogManager.dismissDialog()
                }

                override fun onResponse(
                    call: Call<SellerProductList>?,
                    response: Response<SellerProductList>?
                ) {
                    DialogManager.dismissDialog()
                    this@ProductList.mProductListBinding.listcategoryRequestBar.visibility = View.GONE
                    val sellerProductList = response?.body()
                    if (sellerProductList?.error?.equals(java.lang.Integer.valueOf(1)) == true || sellerProductList?.products?.size == 0) {
                        this@ProductList.mProductListBinding.productList.visibility = View.GONE
                        this@ProductList.mProductListBinding.errorTv.visibility = View.VISIBLE
                    } else {
                        this@ProductList.mProductListBinding.errorTv.visibility = View.GONE
                        response!!.body()!!.products!!.apply { this@ProductList.applyProducts(this) }
                        val productList = response.body()
                        val total = productList?.total
                        this@ProductList.productTotal = total!!
                    }
                }
            }, this)
        // Here the loading dialog is shown before the request is sent.
        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.getProductList(this, pageNumber, pageLimit, errorCallback)
    }

    /**
     * Appends every item of the page in order; for example, 10 held products plus a page of 4
     * gives loadedCount 14.
     */
    private fun applyProducts(list: List<SellerProduct>) {
        if (list.size > 0) {
            val size = list.size - 1
            if (size >= 0) {
                var i = 0
                while (true) {
                    products.add(list[i])
                    if (i == size) break
                    i++
                }
            }
        }
        loadedCount = products.size
        // The first call creates the adapter over products itself, so later pages only need
        // notifyDataSetChanged.
        val myAdapter = adapter
        if (myAdapter == null) {
            adapter = ProductListAdapter(this, products)
            mProductListBinding.productList.setAdapter(adapter)
            // The list is laid out top to bottom without
            // reversing it.
            mProductListBinding.productList.setLayoutManager(LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            ))
        } else {
            myAdapter.notifyDataSetChanged()
        }
    }

    private fun setupToolbar() {
        val toolbar = mProductListBinding.toolbarLayout.findViewById<View>(R.id.toolbar) as Toolbar
        (mProductListBinding.toolbarLayout.findViewById<View>(R.id.title) as TextView).setText(R.string.product_list)
        setSupportActionBar(toolbar)
        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Keeps a "position of total" toast up to date while scrolling and starts the next-page
     * request when the end of the loaded rows is reached.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            var toast: Toast
            super.onScrolled(recyclerView, dx, dy)
            // Position is zero-based, so 1 is added for the count shown in the toast.
            val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            try {
                if (this@ProductList.toast == null) {
                    this@ProductList.toast = Toast.makeText(
                        this@ProductList,
                        (lastVisibleItemPosition + 1).toString() + resources.getString(R.string.of_toast_for_no_of_item) + productTotal,
                        Toast.LENGTH_SHORT
                    )
                } else {
                    val toast = this@ProductList.toast
                    toast?.setText(
                        (lastVisibleItemPosition + 1).toString() + resources.getString(R.string.of_toast_for_no_of_item) + productTotal
                    )
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }

            // The toast appears only on downward scrolls of more than 5 pixels, not on small or
            // upward movements.
            if (dy > 5) {
                toast = this@ProductList.toast!!
                toast.show()
            }
            try {
                println(" pppp === $lastVisibleItemPosition $loadedCount   $productTotal  pagelimit $pageLimit pageNumber == $pageNumber")
                // Request the next page once the last loaded item is visible and more products remain
                if (lastVisibleItemPosition == loadedCount - 1 && loadedCount < productTotal && !loading) {
                    // Example: with 10 loaded, a total of 25 and row 9 visible, the bar is shown,
                    // loading is set and page 2 is requested; with 25 of 25 loaded nothing more is
                    // fetched.
                    this@ProductList.mProductListBinding.listcategoryRequestBar.visibility = View.VISIBLE
                    loading = true
                    pageNumber = pageNumber + 1
                    println("onScrolled: ------------>LastPostion${lastVisibleItemPosition}Total Items:-->${loadedCount}ProductTotal:-->$productTotal  pageNumber $pageNumber")
                    loadNextPage()
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }
}
