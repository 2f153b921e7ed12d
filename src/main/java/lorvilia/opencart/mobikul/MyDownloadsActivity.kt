/*
 * Fetches the logged-in customer's downloadable purchases from the API, pageSize rows at a time,
 * and shows them in a ListView, where each row's button asks for confirmation and then hands the
 * file URL to the system DownloadManager. onCreate sets up the layout and calls loadFirstPage,
 * whose result goes to showDownloads. showDownloads builds the adapter and installs a scroll
 * listener that raises page and calls loadNextPage. That request either appends rows through
 * appendDownloads or rolls back through cancelNextPage. The fields page, loadedCount and
 * pendingRequest are shared by these steps and keep at most one next-page request in flight.
 */
package lorvilia.opencart.mobikul

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.databinding.ListViewBinding
import lorvilia.opencart.mobikul.databinding.ItemMyDownloadableProductBinding
import lorvilia.opencart.mobikul.download.DownloadsResponse
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.network.ApiClient
import lorvilia.opencart.mobikul.network.ApiServiceProvider
import lorvilia.opencart.mobikul.network.ContextHolder
import lorvilia.opencart.mobikul.dialog.ConfigHelper

//Activity for downloads
class MyDownloadsActivity: BaseActivity() {

    /**
     * Reassigned to a fresh list for every page received; the adapter is built from the first
     * page's list, and later batches reach it only through addAll.
     */
    lateinit var downloadProductInfo : MutableList<DownloadProductInfo>
    // the limit page size
    private val pageSize = 5

    /**
     * Used as a flag: 1 while a next-page request is outstanding, and back to 0 in appendDownloads
     * or cancelNextPage.
     */
    private var pendingRequest = 0
    lateinit var binding: ListViewBinding
    private var adapter: DownloadAdapter? = null
    /**
     * Running total of rows received across all pages, compared with the last visible position and
     * with downloadsTotal to decide whether to ask for more.
     */
    private var loadedCount = 0
    /**
     * The 1-based page number sent to the API. The scroll listener raises it before each next-page
     * request, and cancelNextPage lowers it again when that request fails.
     */
    private var page = 1
    /**
     * Holds the id returned by DownloadManager.enqueue for the most recently started download.
     */
    private var downloadId: Long = 0
    lateinit var downloadableList : ListView

    //function for listview to be inflated on the UI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isOnline()
        // Without a connection only the dialog is shown, so binding is never assigned and no page
        // is requested.
        if (!isInternetAvailable())
        {
            showDialog(this)
        }
        else
        {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_my_downloads)
            val toolbar = binding?.toolbar?.findViewById<Toolbar>(R.id.toolbar)
            setupToolbar(toolbar, resources.getString(R.string.title_activity_my_downloads), true)
            // The login screen is started but this activity carries on, so loadFirstPage still
            // runs with whatever customer headers are stored.
            if (!shared.getBoolean("isLoggedIn", false)) {
                startActivity(Intent(this, LoginActivity::class.java))
            }
            loadFirstPage()
        }
        val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    private fun loadFirstPage()
    {
        val apiInteface = ApiClient.builder()
                .setContextHolder(ContextHolder(this))
                .setApiServiceProvider(ApiServiceProvider())
                .build().getApiInterface()
        // Each request sends the current page and pageSize as strings, plus headers built from the
        // customer data key.
        val baseModelCall = apiInteface?.getDownloadInfo(page.toString(), pageSize.toString(),ConfigHelper.ApiHeaders.getHeaders(this, AppKeys.customerDataKey))
        baseModelCall?.enqueue(object : Callback<DownloadsResponse>
        {
            override fun onResponse(call: Call<DownloadsResponse>, response: Response<DownloadsResponse>) {
                // A non-null body whose fault is 1 is not passed on, so the screen is left
                // unchanged for that case.
                if (response.body() == null || response.body()!!.fault != 1)
                {
                    // An error of 1 reveals the error text with its message.
                    if (response.body() != null && response.body()!!.error == 1)
                    {
                        showDownloads(response.body())
                    }
                    else
                    {
                        // The message is hidden first; showDownloads makes it visible again if the
                        // body is null or its list is empty.
                        binding.errorTv.visibility = View.GONE
                        showDownloads(response.body())
                    }
                }

            }
            override fun onFailure(call: Call<DownloadsResponse>, t: Throwable)
            {
                // Log error here since request failed
                t.printStackTrace()
                // showDownloads(null) makes the message view visible with a null text, and the
                // next line then replaces that text with the exception's message, so the order of
                // these two calls matters.
                showDownloads(null)
                binding.errorTv.text = t.localizedMessage
            }
        })
    }

    private fun loadNextPage()
    {
        val apiInteface = ApiClient.builder()
                .setContextHolder(ContextHolder(this))
                .setApiServiceProvider(ApiServiceProvider())
                .build().getApiInterface()
        val baseModelCall = apiInteface?.getDownloadInfo(page.toString(), pageSize.toString(),ConfigHelper.ApiHeaders.getHeaders(this, AppKeys.customerDataKey))
        baseModelCall?.enqueue(object : Callback<DownloadsResponse>
        {
            override fun onResponse(call: Call<DownloadsResponse>, response: Response<DownloadsResponse>) {
                // Faults, errors and empty bodies on later pages are dropped without any message;
                // only other bodies are appended.
                if (response.body() == null || response.body()!!.fault == 1)
                {
                    cancelNextPage()
                }
                else if (response.body() != null && response.body()!!.error == 1)
                {
                    cancelNextPage()
                }
                else
                {
                    appendDownloads(response.body())
                }

            }
            override fun onFailure(call: Call<DownloadsResponse>, t: Throwable)
            {
                // Log error here since request failed
                t.printStackTrace()
                cancelNextPage()
            }
        })
    }

    /**
     * Undoes the scroll listener's bookkeeping. For example, if page 2 fails, page drops back to
     * 1, and the next qualifying scroll asks for page 2 again.
     */
    private fun cancelNextPage()
    {
        binding.myDownloadableProductRequestBar.visibility = View.GONE
        pendingRequest = 0
        page -= 1
    }

    //function to show downloads in the adapter
    fun showDownloads(response: DownloadsResponse?) {
        // Any exception, such as one thrown by a !! on a missing field, is caught below and leaves
        // the views as they were at that point.
        try {
            downloadProductInfo = ArrayList()
            // A missing response, an error or an empty downloadData list alone is enough to show the
            // message instead of the list.
            if (response == null || response.error!! == 1 || response.downloadData!!.isEmpty()) {
                binding.errorTv.text = response?.message
                binding.errorTv.visibility = View.VISIBLE
                binding.mydownloadsprogress.visibility = View.GONE
                binding.mydownloadsContainer.visibility = View.VISIBLE
            } else {
                downloadableList = binding.mydownloadsLayout
                // Counts only the rows received; on the first call this starts from 0.
                loadedCount += response.downloadData!!.size
                for (i in 0 until response.downloadData!!.size) {
                    val downloadsDatum = response.downloadData!![i]
                    // Every field is asserted non-null, so a single incomplete entry throws and
                    // the whole page goes to the outer catch.
                    val downloadPerProduct = DownloadProductInfo(downloadsDatum.orderId!!,
                             downloadsDatum.dateAdded!!,  downloadsDatum.name!!,  downloadsDatum.size!!,
                               downloadsDatum.extension!!, downloadsDatum.url!!)
                    downloadProductInfo!!.add(downloadPerProduct)
                }
                // Installed anew on each call. It reads downloadsTotal from this first response,
                // not from later pages.
                downloadableList.setOnScrollListener(object : AbsListView.OnScrollListener {
                    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
                    override fun onScrollStateChanged(view: AbsListView, state: Int) {
                        // 0 is AbsListView.SCROLL_STATE_IDLE, so the check runs only once
                        // scrolling stops.
                        if (state == 0) {
                            try {
                                // Example: with pageSize 5 and downloadsTotal 12, the first page
                                // gives loadedCount 5, and stopping with row 4 visible requests
                                // page 2. Page 2 brings loadedCount to 10, page 3 brings it to 12,
                                // and then no further request is sent. A downloadsTotal that is
                                // not an integer throws NumberFormatException and is caught below.
                                if (view.lastVisiblePosition == (loadedCount.toInt() - 1) && loadedCount < response.downloadsTotal.toString().toInt() && pendingRequest == 0) {
                                    binding.myDownloadableProductRequestBar.visibility = View.VISIBLE
                                    // Cleared when that page arrives or fails, so later scrolls
                                    // send no request until then.
                                    pendingRequest = 1
                                    page += 1
                                    loadNextPage()
                                }
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }
                    }
                })
                // ArrayAdapter keeps the given list as its backing store, so rows added through
                // addAll land in this same list.
                adapter = DownloadAdapter(this@MyDownloadsActivity, downloadProductInfo)

                downloadableList.adapter = adapter
                binding.mydownloadsprogress.visibility = View.GONE
                binding.mydownloadsContainer.visibility = View.VISIBLE
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //load products in adapter on scrolling listview
    fun appendDownloads(response: DownloadsResponse?)
    {
        // Called only from loadNextPage with a non-null body, which the !! below depends on.
        binding.myDownloadableProductRequestBar.visibility = View.GONE
        downloadProductInfo = ArrayList()
        loadedCount += response!!.downloadData!!.size
        for (i in 0 until response.downloadData!!.size)
        {
            val orderHistoryDatum = response.downloadData!![i]
            val orderHistoryPerProduct = DownloadProductInfo( orderHistoryDatum.orderId!!,
                 orderHistoryDatum.dateAdded!!,  orderHistoryDatum.name!!,  orderHistoryDatum.size!!,  orderHistoryDatum.extension!!, orderHistoryDatum.url!!)
            downloadProductInfo!!.add(orderHistoryPerProduct)
        }
        // Appends the new batch after the rows already shown; ArrayAdapter notifies the ListView
        // by default.
        adapter?.addAll(downloadProductInfo)
        // Cleared only after the rows are added, so another page can be requested on the next idle
        // scroll.
        pendingRequest = 0
    }

    //Adapter to show the downloadable products in the listview
    inner class DownloadAdapter(context: Context, myList: List<DownloadProductInfo>) : ArrayAdapter<DownloadProductInfo>(context, R.layout.item_my_downloadable_product, myList) {
        /**
         * Inflates a new row binding on every call instead of reusing convertView.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            try {
                val data = getItem(position)
                val binding = ItemMyDownloadableProductBinding.inflate(LayoutInflater.from(this@MyDownloadsActivity), parent, false)
                binding.orderNo.text = resources.getString(R.string.order_id) + " #" + data!!.orderId

                binding.date.text = data.dateAdded
                binding.title.text = data.name
                binding.size.text = data.size
                binding.downloadBtn.tag = position

                binding.downloadBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val builder = AlertDialog.Builder(this@MyDownloadsActivity, R.style.AlertDialogTheme)
                        builder.setNegativeButton(resources.getString(android.R.string.cancel), DismissClickListener)
                        builder.setPositiveButton(resources.getString(android.R.string.ok), object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                try {
                                    // When permission is missing, the check only starts the system
                                    // prompt and returns false, so nothing is downloaded and the
                                    // user has to tap OK again after granting.
                                    if (checkStoragePermission()) {
                                        val url = data.url
                                        val title = data.name
                                        // The URL string is run through AppUtils.toSpanned and
                                        // back to plain text before it is parsed.
                                        val request = DownloadManager.Request(Uri.parse("" + AppUtils.toSpanned(url).toString()))
                                        request.setTitle(title)
                                        request.allowScanningByMediaScanner()
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                                        // The item's extension value is what gets passed as the
                                        // MIME type.
                                        request.setMimeType(data.extension)
                                        // Saved in the public Downloads folder, with the item name
                                        // used as the file name.
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)

                                        val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                                        downloadId = manager.enqueue(request)
                                        Toast.makeText(applicationContext, getString(R.string.download_started), Toast.LENGTH_SHORT).show()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                        builder.setMessage(getString(R.string.do_you_want_download))
                        builder.show()
                    }
                })
                return binding.root
            } catch (e: Exception) {
                return convertView!!
            }

        }
    }

    /**
     * On API 23 and above, WRITE_EXTERNAL_STORAGE is a runtime permission and is requested with
     * request code 1 when it is missing. Below 23 it is granted at install, so the method returns
     * true.
     */
    fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val readPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (readPermission == PackageManager.PERMISSION_GRANTED) {
                return true
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                return false
            }
        }
        return true
    }

    override fun onBackPressed() {
        // Sets the exit animation before the default back handling, then finish closes the
        // activity.
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
        super.onBackPressed()
        finish()
    }
}
