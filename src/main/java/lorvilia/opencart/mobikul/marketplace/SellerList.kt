/*
 * Shows a paged list of marketplace sellers, fetched ten at a time. The first page creates the
 * adapter and a scroll listener. Later pages are appended to that adapter. The shared counters
 * page, loadedCount, total and loading decide when another page is requested. A new request starts
 * only when the last loaded row is visible, more sellers remain on the server, and no request is
 * already running.
 */
package lorvilia.opencart.mobikul.marketplace

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.Model.MPSellerListModel.SellerListModel
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.adapter.PartnerAdapter
import lorvilia.opencart.mobikul.marketplace.binding.SellerListBinding
import lorvilia.opencart.mobikul.marketplace.model.partner.Partner2
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class SellerList : AppCompatActivity() {
    private var adapter: PartnerAdapter? = null
    /**
     * Holds the 1-based page number of the latest request; it rises before each load-more request
     * and drops back if that request fails.
     */
    private var page = 1
    private var pageSize = 10

    private lateinit var binding: SellerListBinding
    /**
     * Counts rows now in the adapter, summed over all pages; compared with total to decide whether
     * to load more.
     */
    private var loadedCount = 0
    private var total = 0
    /**
     * Stops the repeated onScrolled callbacks from sending duplicate requests while one page is in
     * flight.
     */
    private var loading = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_list)
        // Requests page 1; the list and its scroll listener exist only after this response
        // arrives.
        loadSellers()
        setupToolbar()
    }

    private fun loadSellers() {
        val callback: Callback<SellerListModel> = object : Callback<SellerListModel> {
            override fun onResponse(call: Call<SellerListModel>?, response: Response<SellerListModel>?) {
                DialogManager.dismissDialog()
                val partners: ArrayList<Partner2>? = response?.body()?.partners;
                if (partners != null) {
                    // A null or empty first page creates no adapter, so the list stays empty and
                    // infinite scroll is never set up.
                    if (partners!!.isEmpty()) {
                        return
                    } else {
                        showSellers(partners)
                        // Set after showSellers, but the listener reads total only when scrolling,
                        // so the value is in place by then.
                        total=response!!.body()!!.total!!
                        loadedCount =partners!!.size
                    }
                }
            }

            override fun onFailure(call: Call<SellerListModel>?, t: Throwable?) {
                DialogManager.dismissDialog()
                t?.printStackTrace()
            }
        }
        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.getSellerList(this, page.toString(), pageSize.toString(), ErrorCallback(callback, (this)) as Callback<SellerListModel>?)
    }

    private fun loadMoreSellers() {
        val callback: Callback<SellerListModel> = object : Callback<SellerListModel> {


            override fun onResponse(call: Call<SellerListModel>?, response: Response<SellerListModel>?) {
                DialogManager.dismissDialog()
                // Cleared before the body is checked, so an empty page still lets the next scroll
                // try again.
                loading=false
                val partners: ArrayList<Partner2>? = response?.body()?.partners;
                if (partners != null) {
                    if (partners!!.isEmpty()) {
                        return
                    } else {
                        adapter?.addPartners(partners)
                        loadedCount=loadedCount+partners!!.size
                    }
                }
            }

            override fun onFailure(call: Call<SellerListModel>?, t: Throwable?) {
                DialogManager.dismissDialog()
                loading=false
                // Undoes the page++ made before the request, so the next trigger asks for the same
                // page again.
                page--
            }
        }
        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.getSellerList(this, page.toString(), pageSize.toString(), ErrorCallback(callback, (this)) as Callback<SellerListModel>?)
    }

    private fun showSellers(list: ArrayList<Partner2>) {
        adapter = PartnerAdapter(this, list)
        binding.sellerList.setAdapter(adapter)
        binding.sellerList.layoutManager =LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.sellerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example with total 25: page 1 loads 10 rows, and reaching row 9 requests page 2
                // (count 20). Reaching row 19 requests page 3 (count 25). From then on, 25 < 25 is
                // false, so no further requests are made.
                if ((recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == loadedCount - 1
                        && loadedCount < total) {
                    if (!loading) {
                        loading = true
                        page++
                        loadMoreSellers()
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

    }


    private fun setupToolbar() {
        val toolbar: Toolbar = binding.toolbarLayout!!.findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The built-in action bar title is hidden, and the TextView inside the toolbar layout
        // shows the text instead.
        supportActionBar?.setDisplayShowTitleEnabled(false) // the title view shows the title
        val title = binding.toolbarLayout!!.findViewById<View>(R.id.title) as TextView
        title.text = getString(R.string.title_seller_page)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true for the up arrow marks the event as handled, after it has been sent to
        // the normal back navigation.
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
