/*
 * Runs the registration screen. After a connectivity check, onCreate binds the form layout, wires
 * a FormHandler and AccountViewModel to it, and requests registration data whose callback fills
 * the screen through bindRegisterData. That data drives the become-seller option, a clickable
 * privacy-policy text that opens a WebView dialog, and two linked spinners: choosing a country
 * refills the region spinner with that country's zones. The chosen country and zone ids, and the
 * subscription and group radio ids, are pushed into the FormHandler as they change. The progress
 * view stays visible until bindRegisterData gets through without an exception.
 */
package lorvilia.opencart.mobikul

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.activity.DashBoard
import lorvilia.opencart.mobikul.databinding.CheckoutFormBinding
import lorvilia.opencart.mobikul.handlers.FormHandler
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.registermodel.RagisterData
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.viewmodel.AccountViewModel

class CreateAccountActivity : BaseActivity() {

    /**
     * Set only on the online path of onCreate; when the device is offline it stays uninitialized,
     * so nothing may touch it on that path.
     */
    lateinit var mBinding: CheckoutFormBinding

    /**
     * Holds the region spinner (bound from regionSpinner), which is refilled with zone names each
     * time a country is chosen.
     */
    private var countrySpinner: Spinner? = null
    private var countryId: String? = null
    private var zoneId: String? = null
    /**
     * Checked radio button ids, not positions; each is forwarded to mHandler whenever its group
     * changes.
     */
    private var subscribedId = 0
    protected var groupId = 0
    /**
     * Index in countryData of the store's country; stays 0, the first entry, when no id matches.
     */
    private var countryPosition = 0
    /**
     * Region index selected after a country change; reset to 0 right after use.
     */
    private var zonePosition = 0
    private var mHandler: FormHandler? = null
    private var mViewModel: AccountViewModel? = null
    /**
     * Kept as a field because it is assigned first and then wrapped by ErrorCallback.
     */
    private var call: Callback<RagisterData>? = null
    /**
     * Store country id from the response, used to preselect the matching country.
     */
    private var mCountry: String? = null

    companion object {
        /**
         * Process-wide flag set to true when this screen is opened with a redirect extra; nothing
         * in this class sets it back to false.
         */
        private var redirectFlag: Boolean? = false

        fun getRedirectFlag(): Boolean? {
            return redirectFlag
        }
    }

    /**
     * Sends the registration-data request; a response hands its body, which may be null, to
     * bindRegisterData, while transport failures are only printed.
     */
    private fun fetchRegisterData() {
        call = object : Callback<RagisterData> {
            override fun onResponse(call: Call<RagisterData>, response: Response<RagisterData>) {
                bindRegisterData(response.body())
            }

            override fun onFailure(call: Call<RagisterData>, t: Throwable) {
                t.printStackTrace()
            }
        }
        ApiClient.getRegisterData(this, ErrorCallback(call!!, this))
    }

    /**
     * Sets isInternetAvailable to true only when an active network exists and is both connected
     * and available.
     */
    override fun isOnline() {
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        if (netInfo != null && netInfo.isConnected && netInfo.isAvailable) {
            isInternetAvailable = true
        } else isInternetAvailable = false
    }

    override fun onBackPressed() {
        hideKeyword(this)
        super.onBackPressed()
    }

    /**
     * isOnline must run first; offline, only showDialog runs and the form is never built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOnline()
        if (!isInternetAvailable) {
            showDialog(this)
        } else {

            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_account)
            // Only the presence of the extra matters, not its value.
            if(intent.hasExtra("redirect"))

                redirectFlag = true

            mHandler = FormHandler(this@CreateAccountActivity)
            mViewModel = AccountViewModel(this@CreateAccountActivity, mBinding)
            val toolbar = mBinding.toolbarLayout
            setupToolbar(toolbar?.findViewById<View>(R.id.toolbar) as Toolbar?, getString(R.string.register), true)
            countrySpinner = mBinding.regionSpinner
            mBinding.cartModel = mViewModel
            mBinding.formHandler = mHandler
            // Runs after both variables are assigned on the binding, so the handler gets a binding
            // that already holds itself and the view model.
            mHandler!!.setBinding(mBinding)
            val profile = mBinding.profileImage
            profile.background = AppCompatResources.getDrawable(this, R.drawable.profile_background)
            val subscribeGroup = mBinding.isSubscribed
            subscribeGroup.setOnCheckedChangeListener { _, checkedId ->
                subscribedId = checkedId
                mHandler!!.setSubscribed(subscribedId)
            }
            val mGenderRadioGroup = mBinding.groupId
            mGenderRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                groupId = checkedId
                mHandler!!.setGroupId(groupId)
            }
            // A logged-in user is sent to DashBoard, but this activity is not finished and still
            // loads registration data.
            val loginStatus = ConfigHelper.ApiHeaders.isLoggedIn(this)
            if(loginStatus){
                val intent = Intent(this, DashBoard::class.java)
                startActivity(intent)
            }
            // Last step, since bindRegisterData relies on mHandler and the spinners set up above.
            fetchRegisterData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reports the menu as shown without adding any items.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up arrow closes the screen; every item, handled or not, is reported as
        // consumed.
        if (id == android.R.id.home) {
            finish()
        }
        return true
    }

    /**
     * Gives other classes the region spinner, not the country one.
     */
    fun getCountrySpinner(): Spinner? {
        return countrySpinner
    }

    /**
     * Fills the form from the response. A null body or a null becomeSeller throws at the first
     * line, and the outer catch then skips everything, leaving the progress view showing. The
     * country block has its own catch, so a bad country list still lets the form appear.
     */
    fun bindRegisterData(registerData: RagisterData?) {
        try {
            if (registerData!!.becomeSeller!!) {
                mBinding.becomeSeller.visibility = View.VISIBLE
                mBinding.becomeSeller.text = getString(R.string.become_a_seller)
                mBinding.becomeSeller.visibility = View.VISIBLE
            }
            // Attached whether or not the option is offered; the store name field follows the
            // checkbox state.
            mBinding.becomeSeller.setOnCheckedChangeListener { _, _ ->
                mBinding.storeName.visibility = if (mBinding.becomeSeller.isChecked) View.VISIBLE else View.GONE
            }
            if (registerData.storeCountryId != null) {
                mCountry = registerData.storeCountryId
            }
            val privacyPolicy = resources.getString(R.string.i_have_read_and_agree_to_the_privacy_policy_)
            val info: SpannableString = SpannableString(privacyPolicy)
            // The link covers character 29 through the end of the string; a string shorter than 29
            // characters makes setSpan throw, and the outer catch then skips the rest of the
            // method.
            info.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A new dialog is built on every tap of the link.
                        val dialog = Dialog(this@CreateAccountActivity)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.terms_and_conditions_text)
                        dialog.findViewById<TextView>(R.id.title)!!
                                .setText(R.string.privacy_policy)

                        val mView = dialog.findViewById<View>(R.id.webView) as WebView

                        mView.settings.setDisplayZoomControls(true)
                        // Sizes the dialog container to the full screen width and height reported
                        // by AppUtils.
                        val params = RelativeLayout.LayoutParams(AppUtils.getScreenWidth(), AppUtils.getScreenHeight())
                        dialog.findViewById<View>(R.id.container)!!.layoutParams = params
                        dialog.findViewById<View>(R.id.close)!!.setOnClickListener(DismissClickListener(dialog))
                        // A missing description is caught here, so the dialog still opens with an
                        // empty WebView.
                        try {
                            mView.loadData(
                                registerData.agreeInfo!!.data!!.description!!,
                                "text/html; charset=UTF-8",
                                null
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Both the close control and button3 dismiss the dialog.
                        dialog.findViewById<View>(R.id.button3)!!.setOnClickListener(DismissButtonListener(dialog))
                        dialog.show()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the default link styling and forces an underline.
                        ds.isUnderlineText = true
                    }
                }, 29, privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.tAndC.text = info
            // Without this movement method the span would not receive clicks.
            mBinding.tAndC.movementMethod = LinkMovementMethod.getInstance()
            try {
                // Builds the country names in response order, so position a in the spinner is
                // position a in countryData, which the listener relies on.
                val countryArr = arrayOfNulls<String>(registerData.countryData!!.size)
                for (a in countryArr.indices) {
                    countryArr[a] = registerData.countryData!![a].name
                    val id = registerData.countryData!![a].countryId
                    if (mCountry != null) {
                        // If several countries share the store id, the last match wins; for
                        // example, ids "1","2" with store id "2" give countryPosition 1.
                        if (mCountry == id) {
                            countryPosition = a
                        }
                    }
                }
                mBinding.countrySpinner.adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, countryArr)
                // Selection is set before the listener is attached; Spinner still reports the
                // initial selection once laid out, so the region list is filled for the
                // preselected country.
                mBinding.countrySpinner.setSelection(countryPosition)
                mBinding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        try {
                            countryId = registerData.countryData!![position].countryId
                            if (countryId != null) {
                                // Passes the chosen country id to the handler before the region
                                // list is rebuilt.
                                mHandler!!.getCountryId(countryId!!)
                            }
                            if (registerData.countryData!![position].zone!!.size != 0) {
                                val arr = arrayOfNulls<String>(registerData.countryData!![position].zone!!.size)
                                for (i in arr.indices) {
                                    arr[i] = registerData.countryData!![position].zone!![i].name
                                    val zoneId = registerData.countryData!![position].zone!![i].zoneId
                                }
                                // Set before the adapter, this listener reads zones through the
                                // country position captured here, so each country change replaces
                                // it.
                                countrySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, zoneIndex: Int, id: Long) {
                                        try {
                                            // zoneIndex maps straight onto the zone list; choosing
                                            // the third region name selects zone[2].zoneId.
                                            zoneId = registerData.countryData!![position].zone!![zoneIndex].zoneId
                                            if(zoneId != null){
                                                mHandler!!.getSateID(zoneId!!)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    override fun onNothingSelected(adapterView: AdapterView<*>) {}
                                }
                                val sateAdapter = ArrayAdapter<String>(this@CreateAccountActivity, android.R.layout.simple_spinner_dropdown_item, arr)
                                countrySpinner?.adapter = sateAdapter
                                // Resetting afterwards makes the next country change start on its
                                // first region.
                                countrySpinner?.setSelection(zonePosition)
                                zonePosition = 0
                            } else {
                                // A country with no zones shows a single None entry with no
                                // listener, and zoneId becomes "0" without being sent to the
                                // handler.
                                val none = arrayOf("None")
                                countrySpinner?.onItemSelectedListener = null
                                val dataAdapter = ArrayAdapter<String>(this@CreateAccountActivity, android.R.layout.simple_spinner_dropdown_item, none)
                                countrySpinner?.adapter = dataAdapter
                                zoneId = "0"
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val errorMsg = "Inside dropDown" + e
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>) {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached only when nothing outside the country block threw; this swaps the progress
            // view for the form.
            mBinding.progress!!.visibility = View.GONE
            mBinding.mainContainer.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
