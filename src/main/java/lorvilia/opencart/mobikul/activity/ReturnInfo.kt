/*
 * Shows the details of one product return and its status history. onCreate sets up the toolbar and
 * checks connectivity, showing a dialog when offline. When online and given a return id, it calls
 * loadReturnInfo, which requests the data through ApiClient.getReturnInfo behind a loading dialog.
 * On response, bindReturnInfo fills the text fields, and a non-empty history list reveals the
 * history card and has buildHistoryTable add a table to it. Between onStart and onStop the
 * activity is registered with the shared EventBus.
 */
package lorvilia.opencart.mobikul.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.card.MaterialCardView
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.AnimationIds
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.TableRowBinding2
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.eventbus.EventBusHolder
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.dashboardorderInfo.History
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class ReturnInfo : BaseActivity() {

    fun setMReturnId(mReturnId: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_return_info)

        // View.findViewById matches the view itself first, so the inner lookup returns the same
        // toolbar.
        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar)!!.findViewById<Toolbar>(ViewIds.toolbar), getString(StringResources.return_inforation), true)
        // When offline, only the dialog appears: no request is made and the return id is not read.
        if (!isNetworkOnline()) {
            showDialog(this)
        } else if (intent.hasExtra(AppKeys.instance.returnIdKey)) {
            val mReturnId = intent.getStringExtra(AppKeys.instance.returnIdKey)
            loadReturnInfo(mReturnId!!)
        }
    }


    /**
     * Returns false when there is no active network. Otherwise the network must be both connected
     * and available.
     */
    fun isNetworkOnline(): Boolean {
        val cm =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnected && netInfo.isAvailable
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop. EventBus rejects a second register of
        // the same object, and this pairing keeps it to one.
        EventBusHolder.INSTANCE.eventBus!!.register(this)
    }


    override fun onStop() {
        super.onStop()
        EventBusHolder.INSTANCE.eventBus!!.unregister(this)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so the fade-out applies to this activity's exit.
        overridePendingTransition(AnimationIds.nothing, AnimationIds.fadeout)
    }

    @Subscribe
    fun getMessageEvent(msg: String) {

    }


    private fun loadReturnInfo(returnId: String) {
        val handler = object : Callback<lorvilia.opencart.mobikul.model.orderreturnInfomodel.ReturnInfo> {
            override fun onFailure(call: Call<lorvilia.opencart.mobikul.model.orderreturnInfomodel.ReturnInfo>?, t: Throwable?) {
                // A failed request only removes the dialog, and the fields stay at their layout
                // defaults.
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<lorvilia.opencart.mobikul.model.orderreturnInfomodel.ReturnInfo>?, response: Response<lorvilia.opencart.mobikul.model.orderreturnInfomodel.ReturnInfo>?) {
                DialogManager.dismissDialog()
                // The body is assumed non-null and is bound before the history is examined.
                bindReturnInfo(response!!.body()!!)
                // The history card is made visible only when the list exists and holds at least
                // one entry.
                if (response.body()?.histories != null && response.body()!!.histories!!.isNotEmpty()) {
                    val orderHistoryContainer = findViewById<MaterialCardView>(ViewIds.order_history)
                    orderHistoryContainer!!.visibility = View.VISIBLE
                    buildHistoryTable(response.body()!!.histories!!)
                }
            }
        }
        DialogManager().showLoadingDialog(this)

        ApiClient.getReturnInfo(this, returnId, ErrorCallback(handler, this))
    }

    /**
     * Copies each returned string into its TextView. An empty comment is replaced by the "no
     * comment" string so the field is never left blank.
     */
    private fun bindReturnInfo(returnInfo: lorvilia.opencart.mobikul.model.orderreturnInfomodel.ReturnInfo) {
        (findViewById<View>(ViewIds.return_id) as TextView).text = returnInfo.returnId
        (findViewById<View>(ViewIds.order_id) as TextView).text = returnInfo.orderId
        (findViewById<View>(ViewIds.date_added) as TextView).text = returnInfo.dateAdded
        (findViewById<View>(ViewIds.order_date) as TextView).text = returnInfo.dateOrdered
        (findViewById<View>(ViewIds.product_name) as TextView).text = returnInfo.product
        (findViewById<View>(ViewIds.model) as TextView).text = returnInfo.model
        (findViewById<View>(ViewIds.quantity) as TextView).text = returnInfo.quantity
        (findViewById<View>(ViewIds.reason) as TextView).text = returnInfo.reason
        (findViewById<View>(ViewIds.opened) as TextView).text = returnInfo.opened
        (findViewById<View>(ViewIds.comment) as TextView).text = if (!returnInfo.comment.equals("")) returnInfo.comment else getString(StringResources.no_comment_review)

    }

    /**
     * Builds the table in code on a light grey background. There is one bold header row, then one
     * row per history entry. The comment column gets weight 1, twice that of the date and status
     * columns.
     */
    private fun buildHistoryTable(historyList: ArrayList<History>) {
        val tableRowParams = TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
        val historyTableLayout = TableLayout(this)
        historyTableLayout.layoutParams = tableRowParams
        historyTableLayout.setBackgroundColor(Color.parseColor("#EEEEEE"))
        // case if there is history in response
        // add header row in table
        val headerBinding = TableRowBinding2.inflate(layoutInflater)
        // The header row is added before any data row, so it always sits at the top.
        historyTableLayout!!.addView(headerBinding.root)
        headerBinding.tableData1.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, .5f)
        // The header labels come from string resource ids, not from the response.
        headerBinding.tableData1.setText(StringResources.date_added)
        headerBinding.tableData1.setTypeface(null, Typeface.BOLD)
        headerBinding.tableData2.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, .5f)
        headerBinding.tableData2.setText(StringResources.order_status)
        headerBinding.tableData2.setTypeface(null, Typeface.BOLD)
        headerBinding.tableData3.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1f)
        headerBinding.tableData3.setText(StringResources.comment)
        headerBinding.tableData3.setTypeface(null, Typeface.BOLD)
        // add other rows to table layout
        for (i in historyList.indices) {
            val binding = TableRowBinding2.inflate(layoutInflater)
            historyTableLayout.addView(binding.root)

            binding!!.tableData1.text = historyList[i].dateAdded
            binding!!.tableData1.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, .5f)

            binding!!.tableData2.text = historyList[i].status
            binding!!.tableData2.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, .5f)

            val comment = historyList[i].comment
            // The comment is parsed as HTML, so markup in it is shown formatted rather than as raw
            // tags.
            binding!!.tableData3.text = Html.fromHtml(comment)
            binding!!.tableData3.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1f)
        }
        val historyLinearLayout = findViewById<LinearLayout>(ViewIds.history_container)
        // Each call appends a new table to the container rather than replacing an earlier one.
        historyLinearLayout!!.addView(historyTableLayout)
    }
}
