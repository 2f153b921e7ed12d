package lorvilia.opencart.mobikul.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.ScrollFormBinding
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.handlers.CheckoutHandler5
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.model.shippingmethodmodel.ShippingMethod
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/*
This fragment as title suggests, Loads applicable shipping method of particular address and
renders RadioGroup based on shipping method.
*/

class ShippingMethodFragment : Fragment() {
    private var userTouched = false            // It is a private variable used to bind the user action on the screen
    private val shippingMethodKey = "shippingMethod"   // Key sent with the shipping method request
    private var addressId: String? = null      // It is used to store the addressId in the variable type is String
    var paymentAddressId: String? = null       // The payment address chosen with it (the same when not set)
    private var shippingMethod: ShippingMethod? = null   // This object holds the Shipping methods
    private var handler: CheckoutHandler5? = null        // it is the object of the Checkout Handler5
    private var binding: ScrollFormBinding? = null       // It is Binding variable for the views form XML
    private var radioGroup: RadioGroup? = null           // It is the instance of the RadioGroup
    private val quoteTextViews = ArrayList<TextView>()   // Quote text views added to the first section

    // this function is used to Loads applicable shipping method of particular address
    private fun loadShippingMethods() {
        val callback = object : Callback<ShippingMethod> {
            override fun onFailure(call: Call<ShippingMethod>, t: Throwable) {}

            override fun onResponse(call: Call<ShippingMethod>, response: Response<ShippingMethod>) {
                // The progress dialog is hidden before the isAdded check, so it closes even if
                // nothing is rendered.
                DialogManager.dismissDialog()   /* it is used to hide the loading dialog on the view*/
                shippingMethod = response.body()    /* it is used to set the shippingMethod object */
                // The response can arrive after the fragment is detached, when activity and
                // resources are no longer available.
                if (isAdded) {
                    renderShippingMethods(shippingMethod!!)   /* if it is added it calls the renderShippingMethods function */
                }
            }
        }
        // A cached result renders at once. If an address id is set, a fresh request still follows.
        if (shippingMethod != null && isAdded) {
            renderShippingMethods(shippingMethod!!)
        }
        if (addressId != null) {
            DialogManager().showLoadingDialog(activity!!)   /* It is used to show the loading dialog */
/*
 it calls the fetchShippingMethods function of the ApiClient it is used to set the callbacks
 and Networks Calls for the shippingMethod
 */
            ApiClient.fetchShippingMethods(activity!!, shippingMethodKey, addressId!!, paymentAddressId ?: addressId!!, ErrorCallback(callback, (activity as CheckoutActivity)))
        }
    }

    // Highlights the completed checkout steps in the activity's header
    private fun highlightCheckoutSteps() {
        (activity as CheckoutActivity).binding!!.divider.setBackgroundColor(Color.parseColor("#1D89E3"))
        (activity as CheckoutActivity).binding!!.spacer.setBackgroundColor(Color.parseColor("#1D89E3"))
        (activity as CheckoutActivity).binding!!.shippingAddressImage.background = AppCompatResources.getDrawable(activity!!, DrawableRes.checkout_selected)
        (activity as CheckoutActivity).binding!!.billingAddressImage1.background = AppCompatResources.getDrawable(activity!!, DrawableRes.checkout_selected)
    }

    /*this function makes the checkbox text from the 32nd character a link that opens the GDPR content in a dialog*/
    private fun setupGdprCheckbox(gdprContent: String?) {
        val text = resources.getString(StringResources.gdpr_check_value)
        val ss = SpannableString(text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val termsAndConditionsDialog = Dialog(activity!!)
                termsAndConditionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                termsAndConditionsDialog.setContentView(LayoutIds.terms_and_conditions_text)
                val webView = termsAndConditionsDialog.findViewById<View>(ViewIds.webView) as WebView
                webView.settings.displayZoomControls = true
                val container = termsAndConditionsDialog.findViewById<View>(ViewIds.container)!!
                // The dialog content is sized to the full screen width and height.
                container.layoutParams = RelativeLayout.LayoutParams(AppUtils.getScreenWidth(), AppUtils.getScreenHeight())
                termsAndConditionsDialog.findViewById<View>(ViewIds.close)!!.setOnClickListener(CloseDialogListener(termsAndConditionsDialog))
                try {
                    // The charset is given in the MIME type, so the encoding argument is null.
                    webView.loadData(gdprContent!!, "text/html; charset=UTF-8", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                termsAndConditionsDialog.findViewById<View>(ViewIds.button3)!!.setOnClickListener(DismissDialogListener(termsAndConditionsDialog))
                termsAndConditionsDialog.show()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        // The link runs from index 32 to the end, so the string must be at least 32 characters
        // long, or setSpan throws. A 50-character string makes characters 32 to 49 clickable.
        ss.setSpan(clickableSpan, 32, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.termsCheckBox?.text = ss
        binding?.termsCheckBox?.movementMethod = LinkMovementMethod.getInstance()
    }

    /* rendering the shipping methods on the view when API is called*/
    private fun renderShippingMethods(shippingMethod: ShippingMethod) {
        radioGroup?.removeAllViews()
        for (view in quoteTextViews) binding?.firstSection?.removeView(view)
        quoteTextViews.clear()
        if (shippingMethod.shippingMethods != null) {
            // Shows the GDPR checkbox when GDPR is enabled in the config and for this response
            if (context?.let { ConfigHelper.getGdprConfig(it) } == "1" && shippingMethod.shippingMethods?.gdprStatus == 1) {
                binding?.termsCheckBox?.visibility = View.VISIBLE
                setupGdprCheckbox(shippingMethod.shippingMethods?.gdprContent)
            } else {
                binding?.termsCheckBox?.visibility = View.GONE
            }

            //if there is no shipping method list it shows the empty label and makes the button unclickable
            if (shippingMethod.shippingMethods?.shippingMethods == null) {
                binding?.submitButton?.isClickable = false
                binding?.labelView?.visibility = View.VISIBLE
            } else {
                //if the shipping method list is empty it shows the empty label and disables the button
                if (shippingMethod.shippingMethods!!.shippingMethods!!.size == 0) {
                    binding?.submitButton?.isClickable = false
                    binding?.submitButton?.isEnabled = false
                    binding?.labelView?.visibility = View.VISIBLE
                } else {
                    binding?.submitButton?.isClickable = true
                    binding?.labelView?.visibility = View.GONE
                    //use to create and add the view with radio button if the shipping Method available
                    var i = 0
                    val shippingMethodsSize = shippingMethod.shippingMethods!!.shippingMethods!!.size
                    while (i < shippingMethodsSize) {
                        var j = 0
                        // Every method must carry a non-null quote list, since each quote becomes
                        // one radio button.
                        val quoteSize = shippingMethod.shippingMethods!!.shippingMethods!![i].quote!!.size
                        while (j < quoteSize) {
                            val radioButton = RadioButton(activity)
                            radioButton.text = shippingMethod.shippingMethods!!.shippingMethods!![i].quote!![j].title
                            // The checked-change listener reads this tag back as a String and
                            // passes it to the handler as the method code.
                            radioButton.tag = shippingMethod.shippingMethods!!.shippingMethods!![i].quote!![j].code
                            radioGroup?.addView(radioButton)

/*
                        marks the "Flat Shipping Rate" option as selected
*/
                            if (radioButton.text.toString().contains("Flat Shipping Rate"))
                                // The selected state is not the checked state, so this neither
                                // checks the button nor fires the listener.
                                radioButton.isSelected = true
/*  passes the selected shipping method code and the comment to the handler */
                            radioGroup?.setOnCheckedChangeListener { group, checkedId ->
                                if (handler != null) {
                                    val radioButton1 = group.findViewById<View>(checkedId)!!
                                    handler!!.selectShippingMethod(radioButton1.tag as String, binding!!.comment.text.toString())
                                }
                            }
                            j++
                        }
                        i++
                    }
                }
                /*  this adds the RadioGroup to the shipping method layout, clearing its previous views*/
                if (binding!!.shippingMethodLl!!.parent != null)
                    binding!!.shippingMethodLl!!.removeAllViews()
                binding!!.shippingMethodLl!!.addView(radioGroup)
                var i = 0
                // One text view per quote is added in the same order as the radio buttons, after
                // the radio buttons are in place.
                while (i < shippingMethod.shippingMethods!!.shippingMethods!!.size) {
                    var j = 0
                    while (j < shippingMethod.shippingMethods!!.shippingMethods!![i].quote!!.size) {
                        val textView = TextView(activity)
                        textView.textSize = 15f
                        textView.gravity = Gravity.LEFT
                        val textLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Margins are given in pixels, not dp.
                        textLayoutParams.setMargins(5, 15, 5, 5)
                        textView.layoutParams = textLayoutParams
                        textView.text = shippingMethod.shippingMethods!!.shippingMethods!![i].quote!![j].text
                        binding!!.firstSection!!.addView(textView)
                        quoteTextViews.add(textView)
                        j++
                    }
                    i++
                }
            }
        }
    }

    /*this function stores the address id; a guest checkout has none*/
    fun getAddressID(addressId: String) {
        this.addressId = addressId
        // A null address id makes loadShippingMethods skip the network request and only render a
        // cached result.
        if (addressId == "guest")
            this.addressId = null
    }

    fun getBinding(): ScrollFormBinding? {  /* to get the view Binding object */
        return binding
    }

    fun setShippingMethod(shippingMethod: ShippingMethod) { /* to set the shipping method object */
        this.shippingMethod = shippingMethod
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so binding is already set here.
        binding!!.comment.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                userTouched = true
            }
            // Returning false leaves the touch unconsumed, so the comment field still gets focus
            // and cursor handling.
            false
        }

        binding!!.scrollView.viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                if (userTouched) {
                    // The flag is cleared before scrolling because smoothScrollTo fires
                    // onScrollChanged again, and a set flag would keep pushing the view down.
                    userTouched = false
                    // Scrolls down by one submit button height past the current position. For
                    // example, scrollY 400 and a 120 px button give a target of 520.
                    binding!!.scrollView.smoothScrollTo(0, (requireView().findViewById<View>(ViewIds.scrollView) as ScrollView).scrollY + binding!!.submitButton.height)
                }
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? { /* this function is use to create the and return the Shipping method view on create of the fragment */
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_shipping_method, container, false)
        radioGroup = RadioGroup(activity)
        // The handler is created before loadShippingMethods, because a cached result renders
        // immediately and its listener calls the handler.
        handler = CheckoutHandler5(activity!!)
        binding!!.handler = handler
        handler!!.bindViews(binding!!)
        highlightCheckoutSteps() /* it is use to highlight the completed checkout steps */
        loadShippingMethods()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()


    }

    override fun onStop() { /* clears the cached shipping methods */
        super.onStop()
        // After the fragment stops, any value given through setShippingMethod is dropped, and a
        // later load depends on the network request.
        shippingMethod = null
    }

    class CloseDialogListener(private val dialog: Dialog) : View.OnClickListener {  /* use to close the Dialog */
        override fun onClick(v: View) {
            dialog.dismiss()  /* to dismiss the dialog form the view */
        }
    }

    class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {  /* use to dismiss the Dialog */
        override fun onClick(v: View) {
            dialog.dismiss() /* to dismiss the dialog form the view */
        }
    }
}
