/*
 * Shows the checkout payment step and lets the user pick one payment method from radio buttons.
 * The hosting code calls setPaymentMethodData or setShippingInfo before the view is created,
 * because onCreateView calls loadPaymentMethods. That method uses cached data if there is any, and
 * otherwise fetches the methods over the network. Every list, whether cached, fetched or posted to
 * lvPaymentData, goes through displayPaymentMethods. That method rebuilds a RadioGroup and reports
 * each choice to the BaseHandler by its tag code. The host must be a CheckoutActivity, whose step
 * indicators are recoloured here.
 */
package lorvilia.opencart.mobikul.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_payment_method.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.databinding.CheckoutPaymentBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.handlers.BaseHandler
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.helper.ResponseChecker
import lorvilia.opencart.mobikul.model.paymentmethodmodel.PaymentMethod as PaymentMethodModel
import lorvilia.opencart.mobikul.model.paymentmethodmodel.PaymentMethod_
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.wallet.Connector

class PaymentMethod : Fragment() {
    /**
     * Null until onCreateView runs; the methods below use it with !! and throw if they are called
     * before then.
     */
    var binding: CheckoutPaymentBinding? = null
        private set
    /**
     * Both this and comment are set only together, by setShippingInfo, and are needed only for the
     * network fetch.
     */
    private var shippingMethod: String? = null
    private var paymentHandler: BaseHandler? = null
    private var comment: String? = null
    /**
     * A cached response; when it is present, loadPaymentMethods renders from it and skips the
     * request.
     */
    private var paymentMethodData: PaymentMethodModel? = null
    /**
     * Set by ACTION_UP on paymentContent and cleared by the next scroll change.
     */
    private var userTouched = false
    /**
     * Sent as the first argument of fetchPaymentMethods.
     */
    private val methodCode = "paymentMethod"
    val lvPaymentData: MutableLiveData<ArrayList<PaymentMethod_>> by lazy { MutableLiveData<ArrayList<PaymentMethod_>>() }

    private fun showTermsDialog() {
        // Only registers the click listener; a new dialog is built on every click, and a click
        // does nothing while no data has loaded.
        binding!!.termsAndConditions?.setOnClickListener {
            if (paymentMethodData != null) {
                val dialog = Dialog(activity!!)
                with(dialog) {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.terms_and_conditions_text)
                    val webView = findViewById<View>(R.id.webView) as WebView
                    webView.settings.setDisplayZoomControls(true)
                    val layout = findViewById<View>(R.id.container)!!
                    // The screen width comes back as a string and is parsed; toInt throws
                    // NumberFormatException if it is not numeric.
                    val param = RelativeLayout.LayoutParams(AppUtils.getScreenWidthString().toInt(),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layout.layoutParams = param
                    // The agreement text is loaded as HTML; the !! chain throws if the response
                    // carried no text.
                    webView.loadData(paymentMethodData!!.paymentMethods!!.textAgreeInfo!!, "text/html; charset=UTF-8", null)
                    findViewById<View>(R.id.button3)!!.setOnClickListener(DialogDismissListener(this))
                    findViewById<View>(R.id.close)!!.setOnClickListener(DialogCloseListener(this))
                }
                dialog.show()
            }
        }
    }

    // Load payment methods
    private fun loadPaymentMethods() {
        // On a valid response the loading dialog is dismissed, the body is cached in
        // paymentMethodData and the methods are rendered.
        val apiCallback = object : Callback<PaymentMethodModel> {
            override fun onResponse(call: Call<PaymentMethodModel>, response: Response<PaymentMethodModel>) {
                DialogManager.dismissDialog()
                if (ResponseChecker.isResponseValid(activity, response, false)) {
                    paymentMethodData = response.body()
                    binding!!.setPaymentData(paymentMethodData)
                    val paymentMethod = response.body()?.paymentMethods?.paymentMethods
                    displayPaymentMethods(paymentMethod)
                }
            }

            override fun onFailure(call: Call<PaymentMethodModel>, t: Throwable) {}
        }

        // Cached data takes priority; without cache or shipping info nothing is rendered and the
        // continue button keeps its layout state.
        if (paymentMethodData != null) {
            binding!!.setPaymentData(paymentMethodData)
            displayPaymentMethods(paymentMethodData?.paymentMethods?.paymentMethods)
        } else if (shippingMethod != null) {
            // The loading dialog shown here is dismissed in onResponse.
            DialogManager().showLoadingDialog(activity!!)
            // The cast throws ClassCastException if the host is not a CheckoutActivity.
            ApiClient.fetchPaymentMethods(activity!!, methodCode, comment!!, shippingMethod!!, ErrorCallback(apiCallback, activity as CheckoutActivity))
        }
    }

    /**
     * Marks the third checkout step: the footer and two separators turn the same blue, and the
     * payment, shipping and billing icons get the selected drawable.
     */
    private fun highlightStepIcons() {
        val thirdIcon = AppCompatResources.getDrawable(activity!!, R.drawable.checkout_selected)
        (activity as CheckoutActivity).binding!!.footer.setBackgroundColor(Color.parseColor("#1D89E3"))

        (activity as CheckoutActivity).binding!!.paymentMethodImage.background = thirdIcon

        val slideContent = AppCompatResources.getDrawable(activity!!, R.drawable.checkout_selected)
        (activity as CheckoutActivity).binding!!.line3.setBackgroundColor(Color.parseColor("#1D89E3"))
        (activity as CheckoutActivity).binding!!.view8.setBackgroundColor(Color.parseColor("#1D89E3"))
        (activity as CheckoutActivity).binding!!.shippingAddressImage.background = slideContent
        (activity as CheckoutActivity).binding!!.billingAddressImage1.background = slideContent
    }

    private fun observePaymentData() {
        // Registered against the fragment view's lifecycle. Every posted list
        // re-renders the radio buttons.
        lvPaymentData.observe(viewLifecycleOwner, object : Observer<ArrayList<PaymentMethod_>> {
            // A null list is handled like an empty one by displayPaymentMethods.
            override fun onChanged(loginModels: ArrayList<PaymentMethod_>?) {
                displayPaymentMethods(loginModels)
            }
        })
    }

    /**
     * Must be called before onCreateView for the cached path to be used.
     */
    fun setPaymentMethodData(paymentMethod: PaymentMethodModel) {
        paymentMethodData = paymentMethod
    }

    fun setShippingInfo(shippingMethod: String, comment: String) {
        this.shippingMethod = shippingMethod
        this.comment = comment
    }

    /**
     * Runs after onCreateView, so binding is already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returning false leaves the touch to reach the children, such as the radio buttons.
        binding!!.paymentContent.setOnTouchListener { _, motionEvent ->
            if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
                userTouched = true // Mark that the user touched the content
            }
            false
        }
        // After a touch, the next scroll change scrolls further by the continue button's height;
        // for example, scrollY 300 with a 48 px button gives 348. The flag is cleared first so the
        // smooth scroll's own changes do not chain.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            if (userTouched) { // Only scroll after a touch
                userTouched = false // Reset the flag
                scrollView.smoothScrollTo(0, scrollView.scrollY + binding!!.continueButton.height)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The handler needs the binding, and the observer and handler must exist before
     * loadPaymentMethods renders anything.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<CheckoutPaymentBinding>(inflater, R.layout.fragment_payment_method, container, false)
        paymentHandler = BaseHandler(activity!!)
        paymentHandler!!.getPaymentBinding(binding!!)
        binding!!.setHandler(paymentHandler)
        observePaymentData()
        showTermsDialog()
        highlightStepIcons()
        loadPaymentMethods()
        return binding!!.root
    }

    fun displayPaymentMethods(paymentMethods: List<PaymentMethod_>?) {
        // Clearing first keeps repeated calls from stacking several groups.
        binding!!.paymentMethodsLayout?.removeAllViews()
        val rg = RadioGroup(activity)
        // The handler is given an empty code on every rebuild, before the user picks again.
        paymentHandler!!.getPaymentMethod("")
        Connector.inflateView(binding!!)
        // A null or empty list disables continue and shows the no-method text instead.
        if (!paymentMethods.isNullOrEmpty()) {
            binding?.continueButton?.isClickable = true
            binding?.continueButton?.isEnabled = true
            binding?.noPaymentMethodText?.visibility = View.GONE
            for (paymentMethod in paymentMethods) {
                val radioButton = RadioButton(activity)
                radioButton.text = paymentMethod.title
                // The tag carries the method code, which the checked-change listener reads back.
                radioButton.tag = paymentMethod.code
                rg.addView(radioButton)
            }
            // The buttons were added without ids, so RadioGroup generates one for each; checkedId
            // finds the button, and its tag is cast to String.
            rg.setOnCheckedChangeListener { group, checkedId ->
                val radioButton = group.findViewById<View>(checkedId)!!
                val value = radioButton.tag
                paymentHandler!!.getPaymentMethod(value as String)
            }
            binding!!.paymentMethodsLayout?.addView(rg)
        } else {
            binding?.continueButton?.isClickable = false
            binding?.continueButton?.isEnabled = false
            binding?.noPaymentMethodText?.visibility = View.VISIBLE
        }
    }
}
