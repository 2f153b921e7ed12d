/*
 * Shows a product-return request form for the order and product IDs passed in the intent. onCreate
 * sets the layout and toolbar, makes the attachImage view open a date picker, and fetches the
 * request data only when a network is connected; otherwise it shows a dialog. A response whose
 * error flag is not 1 is bound to the layout along with a ReturnOrderHandler, and its return
 * reasons fill a spinner. The spinner's tag holds the selected reason's ID, and the picker writes
 * the chosen date into dateAdded.
 */
package lorvilia.opencart.mobikul.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.StyleIds
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.ReturnOrderBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.handlers.ReturnOrderHandler
import lorvilia.opencart.mobikul.helper.Constant
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.returnorderrequestmodel.ReturnOrderRequest as ReturnOrderRequestModel
import lorvilia.opencart.mobikul.model.returnorderrequestmodel.ReturnReason
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class ReturnOrderRequest : BaseActivity() {
    /**
     * Set in onCreate before any other use; bindRequest, populateReasons, the date listener and
     * ReturnOrderHandler all work on this same binding.
     */
    lateinit var mBinding: ReturnOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_return_order_request)
        setupToolbar(mBinding.toolbarLayout!!.findViewById<View>(ViewIds.toolbar) as Toolbar, resources.getString(StringResources.prod_return), true)
        // Tapping attachImage opens the date picker; the chosen date ends up as the dateAdded
        // text.
        mBinding.attachImage.setOnClickListener {
            showDatePicker()
        }
        // When no connected network is available, no request is sent and the form stays unbound.
        if (isNetworkOnline()) {
            val intent = intent
            loadRequest(intent)
        } else {
            showDialog(this)
        }
    }

    /**
     * The loading dialog is shown before the call, and both callback paths dismiss it. A failure
     * only dismisses it, leaving the form empty.
     */
    private fun loadRequest(intent: Intent) {
        val callback = object : Callback<ReturnOrderRequestModel> {
            override fun onFailure(call: Call<ReturnOrderRequestModel>?, t: Throwable?) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<ReturnOrderRequestModel>?, response: Response<ReturnOrderRequestModel>?) {
                DialogManager.dismissDialog()
                // Only an error flag of exactly 1 blocks binding. Any other value, including 0 or
                // a missing flag, binds the body.
                if (response!!.body()!!.error != 1) {
                    bindRequest(response.body())
                }
            }

        }
        DialogManager().showLoadingDialog(this)
        val order_id = intent.getStringExtra(Constant.ORDER_ID)
        val product_id = intent.getStringExtra(Constant.PRODUCT_ID)
        ApiClient.getReturnOrderRequest(this, order_id, product_id, ErrorCallback(callback, this))
    }

    private fun bindRequest(request: ReturnOrderRequestModel?) {

          mBinding.returnOrderRequest = request
          mBinding.handler = ReturnOrderHandler(this, mBinding)
          // An empty reason list leaves the spinner without an adapter, so it shows nothing to
          // choose.
          if (request!!.returnReasons!!.size != 0)
             populateReasons(request.returnReasons)

    }

    private fun showDatePicker(){
        val myCalendar = Calendar.getInstance()

        // A null listener is passed, so the OK button handler below is the only path that applies
        // a date. The picker opens on today's date.
        val dateDialogBuilder = DatePickerDialog(this, StyleIds.AlertDialogTheme, null, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH))

        var dateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "yyyy-MM-dd"
            // Locale.US keeps the digits in ASCII whatever the device locale is. monthOfYear is
            // zero-based, so a picker month of 0 prints as 01.
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            mBinding.dateAdded.text = sdf.format(myCalendar.time)
        }

        // Replacing the positive button means the picker's current year, month and day are read
        // here and forwarded to dateListener by hand.
        dateDialogBuilder.setButton(AlertDialog.BUTTON_POSITIVE, "OK", { dialog, which ->
            if (which == AlertDialog.BUTTON_POSITIVE) {
                val datePicker = dateDialogBuilder.datePicker
                dateListener.onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
            }
        })

        // Cancel never calls the listener, so dateAdded keeps its previous text.
        dateDialogBuilder.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", { dialog, which ->
            if (which == AlertDialog.BUTTON_NEGATIVE) {
                dialog.cancel()
            }
        })


        dateDialogBuilder.show()
        dateDialogBuilder.setCancelable(true)
        dateDialogBuilder.setCanceledOnTouchOutside(true)


    }

    /**
     * Names are added in list order, so spinner positions match indices in returnReasons.
     */
    private fun populateReasons(returnReasons: List<ReturnReason>?) {
        val spinner = mBinding.reason
        val countries = mutableListOf<String>()
        for (i in 0 until returnReasons!!.size) {
            countries.add(returnReasons[i].name!!)
        }

        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, countries)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Position 2 selects the third reason, and that reason's returnReasonId is stored
                // in the spinner's tag.
                spinner.tag = returnReasons[position].returnReasonId
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

    }
    /**
     * Returns true only when activeNetworkInfo is non-null, connected and available. For a null
     * network, && stops before the !! is reached, and the result is false.
     */
    fun isNetworkOnline(): Boolean {
        var isConnected = false // Initial Value
        val connectivityManager = applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected)
            isConnected = true
        return isConnected && activeNetwork!!.isAvailable
    }
}
