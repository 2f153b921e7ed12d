/*
 * Shows a paged list of reviews for the product whose ID is in the "id" extra, with the title from
 * the "title" extra. onCreate loads page 1, which creates the adapter and RecyclerView and
 * attaches a scroll listener. That listener then asks for later pages, and the adapter appends
 * them. total, loadedCount, page and loading are shared between the listener and the callbacks.
 * Every request shows a loading dialog that each callback dismisses.
 */
package lorvilia.opencart.mobikul.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.adapter.ReviewAdapter
import lorvilia.opencart.mobikul.databinding.AppBarRecyclerBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.setupLinearLayout
import lorvilia.opencart.mobikul.model.reviewlistmodel.Review
import lorvilia.opencart.mobikul.model.reviewlistmodel.ReviewList as ReviewListModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class ReviewList : AppCompatActivity() {
    /**
     * The server's total review count, converted to Int. The scroll listener compares loadedCount
     * against it.
     */
    var total  = 0
    /**
     * Number of reviews now held by the adapter, so loadedCount - 1 is the last adapter position.
     */
    var loadedCount = 0
    /**
     * Set by the scroll listener before a request and cleared only when a non-empty next page
     * arrives, so requests do not overlap.
     */
    var loading = false
    var adapter: ReviewAdapter? = null
        private set
    /**
     * 1-based page number sent to getReviews. The scroll listener increments it before each
     * next-page request.
     */
    var page = 1
    private var pageSize = 10
    private lateinit var mBinding: AppBarRecyclerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_review__list)
        setSupportActionBar(mBinding.toolbarLayout!!.findViewById<View>(ViewIds.toolbar) as Toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false) // the title view shows the title
        (mBinding.toolbarLayout?.findViewById<View>(ViewIds.title) as TextView).text = intent.getStringExtra("title")
        loadFirstPage()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item != null) {
            // The toolbar's home arrow behaves like the back button.
            if (item.itemId == android.R.id.home) {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadFirstPage() {
        val callback = object : Callback<ReviewListModel> {
            override fun onFailure(call: Call<ReviewListModel>?, t: Throwable?) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<ReviewListModel>?, response: Response<ReviewListModel>?) {
                DialogManager.dismissDialog()
                // An error flag of 1 returns early, and nothing is shown.
                if (response != null && response.body()?.error == 1) {
                    return
                }
                // An empty first page creates no adapter and no scroll listener, so no later page
                // is ever requested.
                if (response?.body()?.reviews?.size!! != 0) {
                    // The total arrives as text, so a value of "25" becomes 25 here.
                    total = response.body()?.total?.toInt()!!
                    loadedCount = response.body()?.reviews?.size!!
                    setupRecyclerView(response.body()?.reviews!!)
                }

            }

        }
        DialogManager.getInstance().showLoadingDialog(this)
        val productID = intent.getStringExtra("id")
        ApiClient.getReviews(this,productID,page.toString(), pageSize.toString(), ErrorCallback(callback, this))
    }

    private fun loadNextPage() {
        val callback = object : Callback<ReviewListModel> {
            override fun onFailure(call: Call<ReviewListModel>?, t: Throwable?) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<ReviewListModel>?, response: Response<ReviewListModel>?) {
                DialogManager.dismissDialog()
                if (response != null && response.body()?.error == 1) {
                    return
                }

                if (response?.body()?.reviews?.size!! != 0) {
                    // Each page adds its size to the count, so a second page of 10 raises
                    // loadedCount from 10 to 20.
                    loadedCount += response.body()?.reviews?.size!!
                    adapter?.addReviews(response.body()?.reviews!!)
                    loading = false
                }
            }

        }
        DialogManager.getInstance().showLoadingDialog(this)
        val productID = intent.getStringExtra("id")
        // Sends the page value the scroll listener already incremented, so the first scroll
        // request asks for page 2.
        ApiClient.getReviews(this,productID,page.toString(), pageSize.toString(), ErrorCallback(callback, this))
    }

    /**
     * Called only for the first page, so the adapter and the scroll listener are created just
     * once.
     */
    private fun setupRecyclerView(response: ArrayList<Review>) {
        adapter = ReviewAdapter(this, response)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.setupLinearLayout(this,1)

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The last visible position is compared with loadedCount - 1 to detect that the
                // end of the loaded list is on screen.
                val manager = recyclerView.getLayoutManager() as LinearLayoutManager
                // A next page is requested only when the last loaded review is visible, fewer than total
                // reviews are loaded and no request is pending. With total 25 and pageSize 10,
                // pages 2 and 3 raise loadedCount to 20 and then 25, which stops further requests.
                if (manager.findLastVisibleItemPosition() == loadedCount - 1 && loadedCount < total && !loading) {
                    page++
                    loading = true
                    loadNextPage()
                }
            }

        })
    }
}
