/*
 * Shows a seller's latest products in a vertical list, fetching pages of ten through
 * MarketplaceRequests with a loading dialog shown during each request. The first non-empty
 * response builds the adapter and attaches a scroll listener. Reaching the last loaded row
 * requests the next page while fewer than total items are loaded. The listener and the callbacks
 * share isLoading, page and loadedCount so that only one next-page request runs at a time.
 */
package lorvilia.opencart.mobikul.marketplace

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.SellerLatestProductModel
import lorvilia.opencart.mobikul.marketplace.adapter.ProductAdapter
import lorvilia.opencart.mobikul.marketplace.binding.LatestProductListBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.product3.SellerProduct
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.dialog.DialogManager

class LatestProductList : BaseActivity() {

    private lateinit var mBinding: LatestProductListBinding
    /**
     * Set by the scroll listener and cleared in both next-page callbacks, so repeated onScrolled
     * events at the list's end don't start overlapping requests.
     */
    private var isLoading = false
    private var total = 0
    /**
     * Rows held by the adapter; the listener treats position loadedCount - 1 as the end of the
     * list.
     */
    private var loadedCount = 0
    private var adapter: ProductAdapter? = null
    /**
     * A 1-based page index that is raised before each next-page request and lowered again on
     * failure, so the same page is requested on the next scroll.
     */
    private var page = 1
    private var pageSize = 10


    /**
     * Requests page 1. If no products come back, no adapter or scroll listener is created, so no
     * further pages load.
     */
    private fun loadFirstPage() {
        val callback: Callback<SellerLatestProductModel> = object : Callback<SellerLatestProductModel> {
            override fun onFailure(call: Call<SellerLatestProductModel>?, t: Throwable?) {
                DialogManager.dismissDialog()
                t?.printStackTrace()
            }

            override fun onResponse(call: Call<SellerLatestProductModel>?, response: Response<SellerLatestProductModel>?) {
                DialogManager.dismissDialog()
                val model = response?.body()
                val products = model?.getProducts()
                if (products!=null){
                    if(products.isEmpty()){
                        return;
                    }
                    showProducts(products);
                    // total comes from the same model and is assumed non-null whenever products
                    // are present.
                    total = model!!.getTotal()!!
                    loadedCount = products.size
                }
            }
        }
        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.getSellerLatestProducts(this, page.toString(), pageSize.toString(), ErrorCallback(callback, this))
    }

    /**
     * Appends the page the listener already advanced to. isLoading is cleared before the body is
     * checked, so an empty page still lets a later scroll try again.
     */
    private fun loadNextPage() {
        val callback: Callback<SellerLatestProductModel> = object : Callback<SellerLatestProductModel> {
            override fun onFailure(call: Call<SellerLatestProductModel>?, t: Throwable?) {
                DialogManager.dismissDialog()
                page -= 1
                isLoading = false
            }

            override fun onResponse(call: Call<SellerLatestProductModel>?, response: Response<SellerLatestProductModel>?) {
                DialogManager.dismissDialog()
                isLoading=false
                val model = response?.body()
                val products = model?.getProducts();
                if (products!=null){
                    if(products.isEmpty()){
                        return;
                    }
                    adapter?.addProducts(products)
                    loadedCount += products.size

                }

            }
        }
        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.getSellerLatestProducts(this, page.toString(), pageSize.toString(), ErrorCallback(callback, this))
    }

    /**
     * Called only from the first-page response, so the listener is registered once.
     */
    private fun showProducts(list: ArrayList<SellerProduct>) {
        adapter = ProductAdapter(this, list)
        mBinding.recyclerview.adapter = adapter
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerview.layoutManager = layoutManager
        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val pastVisibleItems = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // With 10 rows loaded and a total of 25, reaching position 9 fetches page 2.
                // Position 19 then fetches page 3, and at 25 rows loadedCount < total fails.
                if (pastVisibleItems == ((loadedCount-1))) {
                    if(loadedCount<total){
                        if(!isLoading){
                            isLoading=true
                            page+=1
                            loadNextPage()
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }



    private fun setupToolbar() {

        // The toolbar and title are looked up inside the included toolbarLayout, which this layout
        // must contain.
        val toolbar = mBinding.toolbarLayout!!.findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val titleTv = mBinding.toolbarLayout!!.findViewById<View>(R.id.title) as TextView
        titleTv.text = getString(R.string.latest_product_label)

        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
    }


    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding must be assigned before loadFirstPage, because its response reads
        // mBinding.recyclerview.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_latest_product_list)
        loadFirstPage()
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }
}
