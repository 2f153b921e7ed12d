/*
 * Shows one table screen with either reward-point history or transaction history, chosen by
 * whether the launching intent has a "Points" extra. onCreate checks connectivity, inflates the
 * layout, hides the footer container and calls one loader. Each loader sets the heading, toolbar
 * title and third column title, then calls ApiClient with "1" and a Retrofit callback wrapped in
 * ErrorCallback. On a response, showRewards or showTransactions writes the sub-heading and appends
 * one row per entry, or shows the error message and hides the data area. Both paths then hide the
 * progress bar and reveal the footer. onResume refreshes the cart badge from the stored count.
 */
package lorvilia.opencart.mobikul

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.databinding.ProgressTableBinding2
import lorvilia.opencart.mobikul.databinding.TableRowBinding2
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.rewarddatamodels.RewardData
import lorvilia.opencart.mobikul.model.transactionInfo.TransactionInfoDataModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.dialog.DialogManager

class PointsAndTransactions : BaseActivity() {
    /**
     * The binding's footer layout, hidden in onCreate and made visible only by the show methods.
     */
    private var container: LinearLayout? = null
    /**
     * Set from the binding only inside the show methods, right before it is hidden.
     */
    private var progressBar: ProgressBar? = null
    /**
     * Initialized only when onCreate finds internet available; on the offline path it stays unset.
     */
    lateinit var mBinding: ProgressTableBinding2
    private fun loadTransactions() {
        mBinding.heading.setText(StringResources.your_transactions)
        setupToolbar(
                mBinding.toolbar?.findViewById<View>(ViewIds.toolbar) as Toolbar,
                getString(StringResources.your_transactions),
                true
        )
        // The response goes to showTransactions; that method handles a null body through its catch
        // block.
        val callback: Callback<TransactionInfoDataModel> = object :
                Callback<TransactionInfoDataModel> {
            override fun onFailure(
                call: Call<TransactionInfoDataModel>,
                t: Throwable,
            ) {
                // This callback only logs the error; the table and the footer are left unchanged.
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<TransactionInfoDataModel>,
                response: Response<TransactionInfoDataModel>,
            ) {
                // Dismisses the shared loading dialog before the rows are built.
                DialogManager.dismissDialog()
                showTransactions(response.body())
            }
        }
        // The literal "1" is passed unchanged; the callback is wrapped in ErrorCallback together
        // with this activity.
        ApiClient.getTransactions(
                this,
                "1",
                ErrorCallback(callback as Callback<TransactionInfoDataModel>, this)
        )
        // Set right away, before the response arrives, so the column title does not wait for data.
        mBinding.tableHeading3.setText(StringResources.amount_usd_)
    }

    private fun loadRewardPoints() {
        mBinding.heading.setText(StringResources.your_reward_points)
        setupToolbar(
                mBinding.toolbar?.findViewById<View>(ViewIds.toolbar) as Toolbar,
                getString(StringResources.your_reward_points),
                true
        )
        val callback: Callback<RewardData> = object : Callback<RewardData> {
            override fun onFailure(
                call: Call<RewardData>,
                t: Throwable,
            ) {
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<RewardData>,
                response: Response<RewardData>,
            ) {
                DialogManager.dismissDialog()
                showRewards(response.body())
            }
        }
        // Only the reward path opens the loading dialog before its request; onResponse closes it.
        DialogManager().showLoadingDialog(this)
        ApiClient.getRewardPoints(
                this,
                "1",
                ErrorCallback(callback as Callback<RewardData>, this)
        )
        mBinding.tableHeading3.setText(StringResources.points)
    }

    /**
     * An error value of 0 with a non-null body leads to the table branch; any other value, or a
     * null body, shows data?.message and hides the data container. Rows are appended to tableView
     * without clearing it first, so each call adds to any rows already there.
     */
    fun showRewards(data: RewardData?) {
        try {
            if (data != null && data.error == 0) {
                // This keeps the text before the first colon and then appends the total. For
                // example, "Total points: x" with total 120 becomes "Total points: 120". A text
                // with no colon is kept whole.
                var html = data.rewardText?.let { AppUtils.toSpanned(it).toString() }
                html = html?.substringBefore(":")
                // With a null rewardText, html stays null and the template gives "null: 120" for a
                // total of 120.
                mBinding.subHeading.text = Html.fromHtml("$html: ${data.totalPoints}")
                // A null rewardData throws here, and the catch block then only hides the progress
                // bar and shows the footer.
                for (i in data.rewardData!!.indices) {
                    val child = TableRowBinding2.inflate(layoutInflater)
                    mBinding.tableView.addView(child.root)
                    child.tableData1.text = data.rewardData!![i].date_added
                    child.tableData1.setPadding(5, 5, 5, 5)
                    child.tableData2.text = data.rewardData!![i].description
                    child.tableData2.setPadding(5, 5, 5, 5)
                    child.tableData3.text = data.rewardData!![i].points
                    child.tableData3.setPadding(5, 5, 5, 5)
                }
            } else {
                mBinding.errorTv.text = data?.message
                mBinding.errorTv.visibility = VISIBLE
                mBinding.dataContainer.visibility = GONE
            }
            // Runs after both branches, so the footer appears whether rows or an error were shown.
            progressBar = mBinding.progressBar
            progressBar?.visibility = GONE
            container!!.visibility = VISIBLE
        } catch (e: Exception) {
            progressBar = mBinding.progressBar
            progressBar?.visibility = GONE
            container?.visibility = VISIBLE
        }
    }

    /**
     * A null body throws at data!!, and the catch block then reports e.localizedMessage, because
     * data?.message is null.
     */
    fun showTransactions(data: TransactionInfoDataModel?) {
        try {
            if (data!!.error == 0) {
                // For example, "Balance: x" with a totalBalance of 50 becomes "Balance 50": the
                // colon is dropped and a space is used instead.
                var html = Html.fromHtml(data.transactionText).toString()
                html = html.substringBefore(":")
                mBinding.subHeading.text = "$html ${data.totalBalance}"
                for (i in data.transactionData!!.indices) {
                    val child = TableRowBinding2.inflate(layoutInflater)
                    mBinding.tableView.addView(child.root)
                    child.tableData1.text = data.transactionData!![i].date_added
                    child.tableData1.setPadding(5, 5, 5, 5)
                    child.tableData2.text = data.transactionData!![i].description
                    child.tableData2.setPadding(5, 5, 5, 5)
                    child.tableData3.text = data.transactionData!![i].amount
                    child.tableData3.setPadding(5, 5, 5, 5)
                }
            } else {
                mBinding.errorTv.text = data.message
                mBinding.errorTv.visibility = VISIBLE
                mBinding.dataContainer.visibility = GONE
            }
            progressBar = mBinding.progressBar
            progressBar?.visibility = GONE
            container!!.visibility = VISIBLE
        } catch (e: Exception) {
            // This shows data?.message, or the exception's message when that is null, and hides
            // the data container.
            e.printStackTrace()
            mBinding.errorTv.text = data?.message ?: e.localizedMessage
            mBinding.errorTv.visibility = VISIBLE
            mBinding.dataContainer.visibility = GONE
            progressBar = mBinding.progressBar
            progressBar?.visibility = GONE
            container!!.visibility = VISIBLE
        }
    }

    /**
     * When offline, only showDialog runs: no layout is set and no request is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOnline()
        if (!isInternetAvailable()) {
            showDialog(this)
        } else {
            mBinding = DataBindingUtil.setContentView(this, LayoutIds.point_and_transaction_details)
            container = mBinding.footerLayout
            container!!.visibility = GONE
            // Only the presence of the "Points" key matters; its value is not read. Launching
            // without extras throws at !!.
            if (intent.extras!!.containsKey("Points")) {
                loadRewardPoints()
            } else {
                loadTransactions()
            }
        }
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Hides the bell action on this screen before the menu is shown.
        menu.findItem(ViewIds.action_bell).isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        // Skipped while itemCart is null; otherwise the badge shows the "cartItems" string from
        // "customerData", or "0" when none is stored.
        if (itemCart != null) {
            val customerDataShared = getSharedPreferences("customerData", MODE_PRIVATE)
            val count = customerDataShared.getString("cartItems", "0")
            CartBadgeHelper.updateBadge(this, itemCart!!.icon as LayerDrawable, count!!)
        }
        super.onResume()
    }
}
