/*
 * Shows a seller's orders as a paged list that can be filtered by order id, date, customer and
 * status. onCreate sets up the screen and calls loadOrders for page 1. A good response fills the
 * list, orderTotal, loadedCount and statusList, sets a new OrderListAdapter and adds a scroll
 * listener. When the last loaded row shows and more orders exist, the listener raises page and
 * calls loadNextPage, which appends to the current adapter. The filter dialog reads and writes the
 * same filter fields and page, and its submit reloads page 1 through its own callback, so later
 * pages keep the active filter. The dialog needs statusList, which only a response with orders
 * fills.
 */
package lorvilia.opencart.mobikul.marketplace

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.CartBadgeHelper
import lorvilia.opencart.mobikul.LoginActivity
import lorvilia.opencart.mobikul.adapter.OrderListAdapter
import lorvilia.opencart.mobikul.marketplace.binding.RecyclerActivityBinding
import lorvilia.opencart.mobikul.dialog.ConfigHelper.ApiHeaders
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.data.OrderItem2
import lorvilia.opencart.mobikul.marketplace.binding.SellerOrderFilterBinding
import lorvilia.opencart.mobikul.model.sellerordermodel.SellerOrder
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * Seller Orders List
 */
class SellerOrderHistory() : BaseActivity(), View.OnClickListener {
    /**
     * Assigned only in the online branch of onCreate, before any other method reads it.
     */
    private lateinit var binding: RecyclerActivityBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: OrderListAdapter
    /**
     * Rebuilt as a new list by every first-page response; loadNextPage gives its rows to the
     * adapter through updateList and does not add them here itself.
     */
    private lateinit var orderItems: ArrayList<OrderItem2>
    private lateinit var dialog: Dialog
    private lateinit var filterButton: Button
    /**
     * Entry 0 is always the R.string.status placeholder and the server's status names follow it.
     * Submit treats the placeholder as "no status filter", and reset selects index 0.
     */
    private lateinit var statusList: ArrayList<String>
    private lateinit var progressBar: ProgressBar

    /**
     * The server's total for the current filters; paging stops once loadedCount reaches it.
     */
    private var orderTotal = 0
    private var loading = false
    /**
     * One-based page number, sent as a string. It is raised before loadNextPage, lowered again if
     * that request fails, and set back to 1 on reload and filter submit.
     */
    protected var page = 1
    /**
     * Rows loaded so far across all pages; the scroll check compares the last visible position
     * with loadedCount - 1.
     */
    private var loadedCount = 0

    /**
     * The four filter strings are empty when unused and go with every request, next pages
     * included, so paging stays inside the active filter.
     */
    private var orderIdFilter = ""
    private var dateFilter = ""
    private var customerFilter = ""
    private var statusFilter = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check for internet availability
        isOnline()
        // When offline, only the dialog is shown: no layout is set and no request is made.
        if (!isInternetAvailable()) {
            showDialog(this)
        } else {
            // Inflate the layout and bind it to the binding object
            binding = DataBindingUtil.setContentView(this, R.layout.activity_myorder)

            // Set up the toolbar
            setupToolbar(
                binding.toolbarLayout?.findViewById<Toolbar>(R.id.toolbar), getString(R.string.seller_order), true
            )

            // Set up the filter button and attach a click listener
            filterButton = binding.sellerOrderFilter
            filterButton.setOnClickListener(this)

            // Initially hide the order container
            binding.myorderContainer.visibility = View.GONE

            // The same customer-data preferences file that onResume reads cartItems from.
            val sharedPreferences = getSharedPreferences(AppKeys.instance.customerDataKey, Context.MODE_PRIVATE)
            setShared(sharedPreferences)
            binding.myorderheading.visibility = View.GONE

            // Check if the user is logged in
            if (!ApiHeaders.isLoggedIn(this)) {
                // startActivity does not finish this screen, so loadOrders below still runs and
                // this activity stays under the login screen.
                startActivity(Intent(this, LoginActivity::class.java))
            }

            // Make the API call to fetch orders
            loadOrders()
        }
    } override fun onResume() {
        // Update cart badge if itemCart exists
        if (itemCart != null) {
            // itemCart comes from the base class; the badge is refreshed on every resume so it
            // reflects cart changes made on other screens.
            val sharedPreferences = getSharedPreferences(AppKeys.instance.customerDataKey, Context.MODE_PRIVATE)
            val icon = itemCart!!.icon as LayerDrawable
            // A missing key yields "0", so the badge gets a count even before any cart data is
            // stored.
            val cartItems = sharedPreferences.getString("cartItems", "0")
            CartBadgeHelper.updateBadge(this, icon, cartItems!!)
        }
        super.onResume()
    }

    /**
     * Fetches page 1 with the current filters. The views change only when the body's error is not
     * 1; otherwise they stay as they were.
     */
    private fun loadOrders() {
        ApiClient.getSellerOrders(
            this,
            page.toString(),
            orderIdFilter,
            dateFilter,
            customerFilter,
            statusFilter,
            ErrorCallback(object : Callback<SellerOrder> {
                override fun onResponse(call: Call<SellerOrder>, response: Response<SellerOrder>) {
                    orderItems = ArrayList()
                    DialogManager.dismissDialog()

                    if (orderItems.size != 0) {
                        orderItems.clear()
                    }

                    if (response.body()!!.error != 1) {
                        val orders = response.body()!!.data!!.orders!!

                        // An empty page hides the filter button and shows the error text instead
                        // of the list.
                        if (orders.size != 0) {
                            binding.sellerOrderFilter.visibility = View.VISIBLE
                            binding.errorTv.visibility = View.GONE
                            binding.myorderLayout.visibility = View.VISIBLE

                            statusList = ArrayList()

                            for (i in orders.indices) {
                                orderItems.add(
                                    OrderItem2(
                                        orders[i].orderId,
                                        orders[i].orderstatus,
                                        orders[i].dateAdded,
                                        orders[i].productname,
                                        orders[i].name,
                                        orders[i].total
                                    )
                                )
                            }

                            // orderTotal and loadedCount reset here together, so paging starts
                            // over after a reload.
                            orderTotal = response.body()!!.data!!.orderTotals!!
                            loadedCount = orders.size

                            // The placeholder goes first so that index 0 means "any status" in the
                            // filter spinner.
                            statusList!!.add(getString(R.string.status))
                            (response.body()!!.data!!.orderStatuses!!).forEach { orderStatusModelItem->
                                orderStatusModelItem.name?.let { it1 -> statusList!!.add(it1) }
                            }

                            // A new adapter replaces any earlier one; loadNextPage appends to
                            // whatever adapter this field holds when its response arrives.
                            adapter = OrderListAdapter(this@SellerOrderHistory, orderItems)
                            recyclerView = binding.myorderLayout
                            recyclerView.setAdapter(adapter)
                            recyclerView.setLayoutManager(
                                LinearLayoutManager(
                                    this@SellerOrderHistory, LinearLayoutManager.VERTICAL, false
                                )
                            )

                            // The listener reads the fields loadedCount, orderTotal and loading
                            // rather than copies, so values set later by the filter callback also
                            // govern paging.
                            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    super.onScrolled(recyclerView, dx, dy)

                                    // Load the next page once the last loaded item is reached
                                    if ((recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == loadedCount - 1) {
                                        // Example: with orderTotal 45 and pages of 20 rows,
                                        // reaching row 19 loads page 2 (loadedCount 40), reaching
                                        // row 39 loads page 3 (loadedCount 45), and after that
                                        // this test fails.
                                        if (loadedCount < orderTotal) {
                                            // Scroll events keep arriving while a page is in
                                            // flight, so this flag lets only one request out. It
                                            // is cleared when a page arrives with orders or the
                                            // request fails, so only an empty page leaves further
                                            // paging off.
                                            if (!loading) {
                                                loading = true
                                                // page is raised before the call because
                                                // loadNextPage reads it for the request.
                                                page++
                                                loadNextPage()
                                            }
                                        }
                                    }
                                }
                            })
                        } else {
                            binding.sellerOrderFilter.visibility = View.GONE
                            binding.errorTv.visibility = View.VISIBLE
                            binding.myorderLayout.visibility = View.GONE
                        }

                        // The progress bar is hidden and the container shown only after a response
                        // without error, whether or not it had orders.
                        progressBar = binding.myorderprogress
                        progressBar.visibility = View.GONE
                        binding.myorderContainer.visibility = View.VISIBLE
                    }
                }

                override fun onFailure(call: Call<SellerOrder>, t: Throwable) {
                }
            }, this)
        )
    }

    /**
     * Fetches the page now in page and appends its rows. A loading dialog stays up until the
     * response or failure.
     */
    private fun loadNextPage() {
        DialogManager.getInstance().showLoadingDialog(this)
        ApiClient.getSellerOrders(
            this,
            page.toString(),
            orderIdFilter,
            dateFilter,
            customerFilter,
            statusFilter,
            ErrorCallback(object : Callback<SellerOrder> {
                override fun onResponse(call: Call<SellerOrder>, response: Response<SellerOrder>) {
                    DialogManager.dismissDialog()
                    // Unlike loadOrders, this path does not read the error field; it goes straight
                    // to the orders list.
                    val orders = response.body()!!.data!!.orders!!

                    if (orders.size != 0) {
                        // Moves the scroll threshold to the new last row, e.g. 20 + 20 = 40, so
                        // the next load fires at position 39.
                        loadedCount += orders.size

                        val orderList2 = ArrayList<OrderItem2>()

                        for (i in orders.indices) {
                            orderList2.add(
                                OrderItem2(
                                    orders[i].orderId,
                                    orders[i].orderstatus,
                                    orders[i].dateAdded,
                                    orders[i].productname,
                                    orders[i].name,
                                    orders[i].total
                                )
                            )
                        }

                        loading = false
                        // Rows go to the adapter currently in the field, which may be one built by
                        // the filter callback.
                        adapter.updateList(orderList2)
                    }
                }

                override fun onFailure(call: Call<SellerOrder>, t: Throwable) {
                    DialogManager.dismissDialog()
                    // Undoing the increment makes the next scroll retry the same page instead of
                    // skipping it.
                    page--
                    loading = false
                }
            }, this)
        )
    }

    /**
     * Shows the progress bar and hides the list while page 1 is fetched again. The filter fields
     * are kept, so the reload uses the active filter.
     */
    private fun reloadOrders() {
        binding.myorderprogress.visibility = View.VISIBLE
        binding.myorderContainer.visibility = View.GONE

        // page goes back to 1 here, so the reload starts from the first page.
        page = 1
        loadOrders()
    }

    override fun onBackPressed() {
        // The transition is set before super so that it applies to this screen closing.
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            StringBuilder().append(data!!.toString()).append("").toString()

            val cb = data.extras

            if (cb != null) {
                if (cb.containsKey("orderFilterArray")) {
                    cb.getStringArray("orderFilterArray")
                }
            }
        }

        // Result code 222 triggers a reload whatever the request code was.
        if (resultCode == 222) {
            reloadOrders()
        }
    }

    /**
     * Only the filter button is handled. Each click builds a new Dialog and stores it in the
     * field, so submit dismisses the one now showing.
     */
    override fun onClick(view: View) {
        if (view.id == binding.sellerOrderFilter.id) {
            val dialogBinding: SellerOrderFilterBinding =
                SellerOrderFilterBinding.inflate(LayoutInflater.from(this))

            dialog = Dialog(this)
            setupFilterDialog(dialogBinding, dialog)

            // Android needs window features requested before content is set, so this call must
            // stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
            dialog.setContentView(dialogBinding.root)
            // The layout is set after the content so the dialog spans the screen width and fits
            // its content's height.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()
        }
    }

    /**
     * Binds the filter dialog's views. Inputs start from the current filter fields, so reopening
     * shows the last submitted or reset values.
     */
    private fun setupFilterDialog(dialogBinding: SellerOrderFilterBinding, dialog: Dialog) {
        // Initialize views
        val fromDate = dialogBinding.fromDateInput
        val orderStatus = dialogBinding.orderStatusSpinner
        val orderId = dialogBinding.orderIdInput
        val customer = dialogBinding.customerInput

        // Set up order status spinner
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, statusList!!)
        orderStatus.setAdapter(arrayAdapter)
        // Only stores the selected position as the spinner's tag; submit reads the selected item
        // instead.
        orderStatus.setOnItemSelectedListener(SpinnerTagListener(orderStatus))

        // Set initial values for filter inputs
        orderId.setText(orderIdFilter)
        fromDate.setText(dateFilter)
        customer.setText(customerFilter)

        if (statusList != null && statusList!!.size != 0) {
            // The spinner goes back to the status last submitted, found by its text in the rebuilt
            // list.
            val indexOfStatus = statusList!!.indexOf(statusFilter)
            orderStatus.setSelection(indexOfStatus)
        }

        // Set up reset date button click listener
        dialogBinding.resetDateButton.setOnClickListener(ResetDateClickListener(fromDate))

        // Set up date picker
        val myCalendar = Calendar.getInstance()
        // myCalendar starts at today, and each picked date is written into it, so the picker
        // reopens on the last date chosen in this dialog.
        val date = DateSetListener(myCalendar, fromDate)

        fromDate.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    DatePickerDialog(
                        this@SellerOrderHistory,
                        R.style.AlertDialogTheme,
                        date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
            }
        )

        // Clears both the inputs and the filter fields right away, but no request is sent; the
        // list changes only on the next submit or reload.
        dialogBinding.resetButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    orderId.setText("")
                    fromDate.setText("")
                    customer.setText("")
                    orderStatus.setSelection(0)

                    orderIdFilter = ""
                    dateFilter = ""
                    customerFilter = ""
                    statusFilter = ""
                }
            }
        )

        // Callback for API response when submitting filters
        val callback = object : Callback<SellerOrder> {
            // Handles the filtered first page much like loadOrders, but it does not check the
            // error field and adds no scroll listener. The listener added earlier stays on the
            // same RecyclerView and keeps paging.
            override fun onResponse(call: Call<SellerOrder>, response: Response<SellerOrder>) {
                orderItems = ArrayList()
                DialogManager.dismissDialog()

                if (orderItems.size != 0) {
                    orderItems.clear()
                }

                val orders = response.body()!!.data!!.orders!!

                if (orders.size != 0) {
                    binding.sellerOrderFilter.visibility = View.VISIBLE
                    binding.errorTv.visibility = View.GONE
                    binding.myorderLayout.visibility = View.VISIBLE

                    statusList = ArrayList()

                    for (i in orders.indices) {
                        orderItems.add(
                            OrderItem2(
                                orders[i].orderId,
                                orders[i].orderstatus,
                                orders[i].dateAdded,
                                orders[i].productname,
                                orders[i].name,
                                orders[i].total
                            )
                        )
                    }

                    orderTotal = response.body()!!.data!!.orderTotals!!
                    loadedCount = orders.size
                    // Cleared here so paging works again even if an earlier empty next page left
                    // loading set.
                    loading = false

                    statusList!!.add(getString(R.string.status))
                    (response.body()!!.data!!.orderStatuses!!).forEach { orderStatusModelItem->
                        orderStatusModelItem.name?.let { it1 -> statusList!!.add(it1) }
                    }

                    adapter = OrderListAdapter(this@SellerOrderHistory, orderItems)
                    recyclerView = binding.myorderLayout
                    recyclerView.setAdapter(adapter)
                    recyclerView.setLayoutManager(
                        LinearLayoutManager(
                            this@SellerOrderHistory, LinearLayoutManager.VERTICAL, false
                        )
                    )
                } else {
                    // Unlike loadOrders, the filter button stays visible when nothing matches, so
                    // the filters can be changed again.
                    binding.sellerOrderFilter.visibility = View.VISIBLE
                    binding.errorTv.visibility = View.VISIBLE
                    binding.myorderLayout.visibility = View.GONE
                }

                progressBar = binding.myorderprogress
                progressBar.visibility = View.GONE
                binding.myorderContainer.visibility = View.VISIBLE
            }

            // On failure the loading dialog closes and the list shown before stays as it was.
            override fun onFailure(call: Call<SellerOrder>, t: Throwable) {
                t.printStackTrace()
                DialogManager.dismissDialog()
            }
        }

        // Set click listener for submit button
        dialogBinding.submitButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Dismisses the dialog held in the field, which is the one this button belongs
                    // to because each click creates and stores a new one.
                    this@SellerOrderHistory.dialog.dismiss()

                    // The placeholder, compared without regard to case, means no status filter, so
                    // an empty string is sent.
                    if (!orderStatus.getSelectedItem().toString()
                            .equals(getString(R.string.status), ignoreCase = true)
                    ) {
                        statusFilter = orderStatus.getSelectedItem().toString()
                    } else {
                        statusFilter = ""
                    }

                    orderIdFilter = orderId.text.toString()
                    dateFilter = fromDate.text.toString()
                    customerFilter = customer.text.toString()

                    // Show loading dialog
                    DialogManager().showLoadingDialog(this@SellerOrderHistory)
                    // filtered results start again from the first page
                    page = 1

                    // Make API call with the provided filters
                    ApiClient.getSellerOrders(
                        this@SellerOrderHistory,
                        page.toString(),
                        orderIdFilter,
                        dateFilter,
                        customerFilter,
                        statusFilter,
                        ErrorCallback(callback, this@SellerOrderHistory)
                    )
                }
            }
        )
    }

    // DateSetListener to handle date selection
    private class DateSetListener(private val myCalendar: Calendar, private val fromDate: EditText) :
        DatePickerDialog.OnDateSetListener {
        /**
         * DatePicker and Calendar both count months from 0, so month is stored as is and the
         * pattern prints index 0 as 01.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = month
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth

            val myFormat = "yyyy-MM-dd"
            // Locale.US keeps the digits and separators in the yyyy-MM-dd form whatever the device
            // locale is.
            val sdf = SimpleDateFormat(myFormat, Locale.US)

            // Set the selected date to the EditText
            fromDate.setText(sdf.format(myCalendar.time))
        }
    }

    // SpinnerTagListener to handle spinner item selection
    private class SpinnerTagListener(private val orderStatus: Spinner) : AdapterView.OnItemSelectedListener {
        /**
         * The tag holds the position as an Int; nothing shown here reads it back.
         */
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Update the tag of the spinner with the selected item's position
            orderStatus.setTag(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    // ResetDateClickListener to handle reset date button click
    private class ResetDateClickListener(private val fromDate: EditText) : View.OnClickListener {
        /**
         * Only the text is cleared; dateFilter changes when submit reads this field.
         */
        override fun onClick(v: View) {
            fromDate.setText("")
        }
    }
}
