/*
 * Shows a seller's dashboard as a pager page with three summary panels for orders, sales and
 * customers, a horizontal bar chart of order and customer counts, and a spinner for changing the
 * chart range. The host calls attachDashboard, and setPagerAdapter if range changes should show,
 * before the view is created. onCreateView then runs showDashboard, which builds the panels, the
 * spinner and the chart from the stored model. Choosing a new range requests a fresh dashboard,
 * stores the reply, and detaches and reattaches the first pager page so its view is rebuilt. The
 * context given to attachDashboard lives in the companion and is shared by every instance.
 */
package lorvilia.opencart.mobikul.marketplace

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.smartsource.smartonline.R
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.marketplace.binding.FragmentOneBinding
import lorvilia.opencart.mobikul.model.sellerdashboardmodel.Customer
import lorvilia.opencart.mobikul.model.sellerdashboardmodel.Order
import lorvilia.opencart.mobikul.model.sellerdashboardmodel.Sale
import lorvilia.opencart.mobikul.model.sellerdashboardmodel.SellerDashboard as DashboardModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class OneFragment : Fragment(), ValueFormatter {

    /**
     * Width of the default display in pixels. showDashboard fills it in before setupRangeSpinner
     * reads it to decide on narrow-screen label wrapping.
     */
    private var screenWidth = 0
    private var chartRanges: Array<String>? = null
    private var rangeSpinner: Spinner? = null
    private var pagerAdapter: SellerDashboard.PagerAdapter? = null
    /**
     * Index of the last x-axis label, set by buildXLabels. showDashboard shrinks the value text
     * when it is above 12.
     */
    private var lastIndex = 0
    private var barChart: HorizontalBarChart? = null
    private var fragmentBinding: FragmentOneBinding? = null
    private var dashboard: DashboardModel? = null
    /**
     * Built in setupRangeSpinner and wrapped in an ErrorCallback for every range request made from
     * the spinner.
     */
    private var dashboardCallback: Callback<DashboardModel>? = null

    /**
     * Creates the response callback, fills the spinner with the four range titles and preselects
     * the title that matches the model's current range.
     */
    private fun setupRangeSpinner(view: View) {

        // Refreshes the first pager page with the dashboard of the newly selected range
        dashboardCallback = object : Callback<DashboardModel> {
            override fun onFailure(call: Call<DashboardModel>, t: Throwable) {
            }

            override fun onResponse(call: Call<DashboardModel>, response: Response<DashboardModel>) {
                if (DialogManager.dialog != null) {
                    DialogManager.dialog!!.dismissWithAnimation()
                }
                // A non-success Retrofit reply has no body, so dashboard becomes null and the
                // rebuilt view then skips showDashboard.
                dashboard = response.body()
                // Without an activity there is no fragment manager, so the reply is stored but the
                // page is not rebuilt.
                val fm = activity?.supportFragmentManager ?: return
                pagerAdapter?.let {
                    val tmpOneFragment: OneFragment = it.getItem(0) as OneFragment
                    // Detached and attached in separate commits: fragment 1.3+ folds the two in one transaction into no change.
                    fm.beginTransaction().detach(tmpOneFragment).commitNow()
                    fm.beginTransaction().attach(tmpOneFragment).commitNow()
                    it.notifyDataSetChanged()
                }

            }
        }

        // A null anywhere in the model or context throws inside this block. The exception is
        // printed and the rest of the spinner setup is skipped.
        try {
            val currentTimeValues: Array<String> = Array(dashboard!!.data!!.chartdata!!.xaxis!!.size, {
                var v = dashboard!!.data!!.chartdata!!.xaxis!![it][1]
                if (dashboard!!.data!!.chartdata!!.range!!.equals("week", ignoreCase = true) || dashboard!!.data!!.chartdata!!.range!!.equals("year", ignoreCase = true)) {
                    // puts every character on its own line on narrow screens
                    if (screenWidth < 1200)
                        v = v.replace("(.{1})".toRegex(), "$1\n")
                }
                v
            })
            // Titles are taken in day, week, month, year order. If the day or week text is null,
            // chartRanges stays null and creating the adapter below throws.
            chartRanges = dashboard!!.data!!.chart!!.textDay?.let { day ->
                dashboard!!.data!!.chart!!.textWeek?.let { week ->
                    arrayOf(day, week, dashboard!!.data!!.chart!!.textMonth!!, dashboard!!.data!!.chart!!.textYear!!)
                }
            }
            rangeSpinner = view.findViewById<View>(R.id.chartSpinner) as Spinner
            val adapter = ArrayAdapter<String>(appContext!!, android.R.layout.simple_spinner_dropdown_item, chartRanges!!)
            rangeSpinner!!.adapter = adapter

            val currentRangeTitle = dashboard!!.data!!.chartdata!!.range!!

            // Compares the server's range name with the titles, ignoring case. For example, range
            // "week" with titles Day, Week, Month, Year gives 1. No match gives -1, which falls
            // back to the first title.
            var _index = chartRanges!!.indexOfFirst { it.equals(currentRangeTitle, ignoreCase = true) }
            _index = if (_index < 0) 0 else _index
            rangeSpinner!!.setSelection(_index, false)
            rangeSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View,
                                            position: Int, id: Long) {
                    val dialogManager = DialogManager()
                    dialogManager.showLoadingDialog(activity!!)
                    val jsonObject = JSONObject()

                    try {
                        jsonObject.put("range", chartRanges!![position].toLowerCase())
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    // The lowercased title is sent as the range, so "Month" becomes "month". The
                    // reply arrives in dashboardCallback, which dismisses the loading dialog shown
                    // above.
                    ApiClient.getSellerDashboard(activity!!, chartRanges!![position].toLowerCase(),
                            ErrorCallback(dashboardCallback, activity!!)
                    )

                    chartRanges!![position] + ""
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the orders and customers series from the second element of each data row, with fixed
     * colours. Rows are read from last to first, but each entry keeps its own row index as its x
     * position. For example, rows [a,5],[b,7] give 7 at index 1, then 5 at index 0.
     */
    private fun buildBarData(): ArrayList<BarDataSet> {
        val orderChartPoints = ArrayList<BarEntry>()
        val customerChartPoints = ArrayList<BarEntry>()

        val orderStats = dashboard!!.data!!.chartdata!!.order!!.data!!
        var index = orderStats.size - 1
        while (index >= 0) {
            orderChartPoints.add(BarEntry(orderStats[index][1].toFloat(),
                    index))
            --index
        }
        val customerChartSet = dashboard!!.data!!.chartdata!!.customer!!.data!!
        index = customerChartSet.size - 1
        while (index >= 0) {
            customerChartPoints.add(
                    BarEntry(customerChartSet[index][1].toFloat(),
                    index)
            )
            --index
        }
        val orderDataSet = BarDataSet(orderChartPoints, "Orders")
        orderDataSet.setColor(Color.rgb(255, 224, 177))
        val customerChartSet2 =
                BarDataSet(customerChartPoints, "Customer")
        customerChartSet2.setColor(Color.rgb(245, 124, 31))
        val barChartData = ArrayList<BarDataSet>()
        barChartData.add(orderDataSet)
        barChartData.add(customerChartSet2)

        return barChartData
    }

    /**
     * Returns the second element of each x-axis row in its original order. As a side effect it
     * sets lastIndex, which showDashboard reads after this runs.
     */
    private fun buildXLabels(): ArrayList<String> {
        val listXAxisLabels = ArrayList<String>()
        lastIndex = dashboard!!.data!!.chartdata!!.xaxis!!.size - 1

        var index = lastIndex
        while (index >= 0) {
            // Walking from the last label, each one goes in front, so label k stays under bar k.
            if (dashboard!!.data!!.chartdata!!.range!!.equals("today", ignoreCase = true)) {
                listXAxisLabels.add(0, "${dashboard!!.data!!.chartdata!!.xaxis!![index][1]}")
            } else {
                listXAxisLabels.add(0, dashboard!!.data!!.chartdata!!.xaxis!![index][1])
            }
            --index
        }
        return listXAxisLabels
    }

    /**
     * Inflates one panel each for order, sale and customer into yourIncomeLayout. The same index i
     * picks the panel's data, its icon and its two colours from the parallel arrays.
     */
    private fun buildTotalsPanels(v: View) {
        val childLayout = fragmentBinding!!.yourIncomeLayout

        // icon drawables and colours of the order, sale and customer panels
        val drawbleId = intArrayOf(R.drawable.dashboard_order_total, R.drawable.dashboard_sale_total, R.drawable.dashboard_customer_total)
        val headingIds = intArrayOf(-14388829, -12410555, -15352913)
        val iconIds = intArrayOf(-14720627, -12478393, -14504026)

        val orderSection: Order? = dashboard!!.data!!.order
        val saleSection: Sale? = dashboard!!.data!!.sale
        val customerSection: Customer? = dashboard!!.data!!.customer

        // Index 0 selects the order section, 1 the sale section and 2 the customer section. A
        // missing section or heading title throws.
        for (i in 0..2) {
            val inflator = (appContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
            val dashboardLayout = inflator.inflate(R.layout.dashboard_all_total_layout, null)
            childLayout.addView(dashboardLayout)

            var heading: String
            var values: String
            var value: String
            when (i) {
                0 -> {
                    heading = orderSection!!.headingTitle!!
                    values = orderSection.percentage.toString()
                    value = orderSection.total.toString()
                }
                1 -> {
                    heading = saleSection!!.headingTitle!!
                    values = saleSection.percentage!!.toString()
                    value = saleSection.total.toString()
                }
                else -> {
                    heading = customerSection!!.headingTitle!!
                    values = customerSection.percentage!!.toString()
                    value = customerSection.total.toString()
                }
            }

            // Spaces become line breaks, so "Total Orders" shows on two lines. The percentage gets
            // a % suffix, so 12 shows as "12%".
            dashboardLayout.findViewById<TextView>(R.id.totalHeading)!!.setText(heading.replace(' ', '\n'))
            dashboardLayout.findViewById<TextView>(R.id.totalHeadingValue)!!.setText("$values%")
            dashboardLayout.findViewById<TextView>(R.id.totalValue)!!.setText(value)
            dashboardLayout.findViewById<View>(R.id.icon)!!.setBackgroundResource(drawbleId.get(i))
            // Each panel is a third of AppUtils.getScreenWidth() less 10, so a width of 1080 gives
            // 350.
            val params = LinearLayout.LayoutParams(AppUtils.getScreenWidth() / 3 - 10,
                    LinearLayout.LayoutParams.WRAP_CONTENT)

            dashboardLayout.layoutParams = params
            dashboardLayout.findViewById<View>(R.id.heading)!!.setBackgroundColor(headingIds.get(i))
            dashboardLayout.findViewById<View>(R.id.iconPart)!!.setBackgroundColor(iconIds.get(i))
            dashboardLayout.findViewById<View>(R.id.viewMore)!!.setBackgroundColor(headingIds.get(i))
            // The view-more button of every panel opens SellerOrderHistory.
            dashboardLayout.findViewById<View>(R.id.viewMore)!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(appContext, SellerOrderHistory::class.java)
                    startActivity(intent)
                }

            })

        }
    }

    /**
     * The order of steps matters here. screenWidth is set before setupRangeSpinner reads it, and
     * buildXLabels sets lastIndex inside the BarData call before the text-size check uses it.
     */
    private fun showDashboard(dashboard: DashboardModel?) {
        val manager = activity!!.windowManager
        val display = manager.defaultDisplay
        val point = Point()
        display.getSize(point)
        screenWidth = point.x
        var dashboardParent: View? = null
        if (dashboard != null) {
            barChart = fragmentBinding!!.dashboardChart
            dashboardParent = fragmentBinding!!.root
            buildTotalsPanels(dashboardParent)
        }
        dashboardParent = fragmentBinding!!.root
        setupRangeSpinner(dashboardParent)
        val orderBarChartData = BarData(buildXLabels(), buildBarData())
        orderBarChartData.setDrawValues(true)

        // Bar values are drawn through getFormattedValue, so each bar shows a whole number.
        orderBarChartData.setValueFormatter(OneFragment())
        // More than 13 labels means crowded bars, so the value text drops to size 3.
        if (lastIndex > 12) {
            orderBarChartData.setValueTextSize(3f)
        }
        barChart!!.setData(orderBarChartData)
        barChart!!.setPinchZoom(true)
        barChart!!.setDoubleTapToZoomEnabled(true)
        barChart!!.setTouchEnabled(false)
        barChart!!.setClickable(false)
        val xAxis = barChart!!.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        barChart!!.setDrawGridBackground(false)
        barChart!!.setDrawBorders(false)
        barChart!!.setDescription("Analysis")
        barChart!!.invalidate()
    }

    /**
     * Math.round on a Float rounds half up to an Int, so 2.5 shows as "3" and 7.4 shows as "7".
     */
    override fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler): String {
        return "" + Math.round(value)
    }

    /**
     * Needed for range changes: without it the callback stores the new model but rebuilds no page.
     */
    fun setPagerAdapter(pagerAdapter: SellerDashboard.PagerAdapter) {
        this.pagerAdapter = pagerAdapter
    }

    /**
     * Must run before onCreateView, or no dashboard is drawn. The context goes into the companion
     * field, so the most recent call on any instance sets it for all of them.
     */
    fun attachDashboard(chartContext: Context, sellerDashboard: DashboardModel) {
        appContext = chartContext
        dashboard = sellerDashboard
    }

    companion object {
        private var appContext: Context? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Each view creation gets a new binding, so a detach and reattach builds fresh panels
        // instead of adding to the old layout.
        fragmentBinding = FragmentOneBinding.inflate(inflater, container, false)
        // Without an attached model, only the empty layout is returned. Errors while drawing are
        // printed, and the layout is still returned.
        if (dashboard != null) {
            try {
                showDashboard(dashboard)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return fragmentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
