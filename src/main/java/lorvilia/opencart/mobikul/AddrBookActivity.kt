/*
 * Shows the customer's address book. On creation it checks connectivity, binds the layout and
 * toolbar, then requests addresses through ApiClient.getAddress, whose callback fills addressList
 * and a RecyclerView through AddressAdapter. Adding or editing an address opens NewAddressForm for
 * a result with the shared requestCode. A RESULT_OK return reuses the stored addressCallback to
 * reload the list, so loadAddresses must have run first. Going back reports resultCode 201 to the
 * caller, and resuming refreshes the cart badge from the customer SharedPreferences.
 */
package lorvilia.opencart.mobikul

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.adapter.AddressAdapter
import lorvilia.opencart.mobikul.data.AddressItem
import lorvilia.opencart.mobikul.databinding.HomeActivityBinding
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.launchActivity
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.getaddressmodel.GetAddress
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.dialog.ConfigHelper

@Suppress("DEPRECATION")
class AddrBookActivity 
: BaseActivity() {
    // Used by both the add and edit launches of NewAddressForm, and matched again in
    // onActivityResult.
    private var requestCode = 1
    // Result handed to the calling screen on back navigation.
    private val resultCode = 201
    // Stored so onActivityResult can repeat the address request with the same response handling;
    // it stays null until loadAddresses runs.
    private var addressCallback: Callback<GetAddress>? = null
    private var mBinding: HomeActivityBinding? = null
    private var adapter: AddressAdapter? = null
    private var addressList: ArrayList<AddressItem>? = null
    // Written by isOnline and read once in onCreate to choose between the offline dialog and the
    // normal screen.
    private var connected = false
    override fun onBackPressed() {
        // Set before super so that 201 is the result delivered when the activity finishes.
        setResult(resultCode)
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
    }

    fun addNewAddress(v: View) {
        launchActivity(
            NewAddressForm::class.java,
            {
                putExtra("activity_title", resources.getString(R.string.add_new_add))
            },
            requestCode,
        )
    }

    // The tapped view's tag carries the address id, which NewAddressForm receives as mAddressId.
    fun changeAddress(v: View) {
        launchActivity(
            NewAddressForm::class.java,
            {
                putExtra("mAddressId", v.tag.toString())
                putExtra("activity_title", resources.getString(R.string.add_new_add))
            },
            requestCode,
        )
    }

    override fun isOnline() {
        val connMgr =
            applicationContext.getSystemService(CONNECTIVITY_SERVICE)
        val networkInfo: NetworkInfo? = (connMgr as ConnectivityManager).activeNetworkInfo
        // Counts as online only when an active network exists and reports both connected and
        // available; no active network gives false.
        connected = networkInfo != null && networkInfo.isConnected && networkInfo.isAvailable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes or a cancelled form leave the list unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            // Rebuilds the list through the callback stored by loadAddresses.
            ApiClient.Companion.getAddress(this, ErrorCallback(addressCallback, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOnline()
        // When offline, only the dialog is shown, so mBinding and addressList stay null.
        if (!connected) {
            showDialog(this)
        } else {
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_addr_book)

            val toolbar = mBinding?.toolbarLayout?.findViewById<Toolbar>(R.id.toolbar)
            setupToolbar(
                toolbar,
                getString(R.string.addrbook_action_title),
                true,
            )
            mBinding?.recyclerView?.setNestedScrollingEnabled(true)

            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            mBinding?.addrbookContainer!!.layoutParams = params

            // A user who is not logged in is sent to login, but the address request below still
            // runs from this activity.
            if (!ConfigHelper.ApiHeaders.isLoggedIn(this)) {
                launchActivity(LoginActivity::class.java)
            }
            // Must exist before loadAddresses, because the callback dereferences it with !!.
            addressList = ArrayList()
            loadAddresses()
        }
    }

    protected override fun onResume() {
        // Refreshes the cart badge from the stored item count
        if (itemCart != null) {
            val customerDataShared =
                getSharedPreferences(
                    AppKeys.instance.customerDataKey,
                    Context.MODE_PRIVATE,
                )
            // The cart icon must be a LayerDrawable carrying the badge; the saved count falls back
            // to "0" when none is stored.
            val layerDrawable = itemCart!!.icon as LayerDrawable
            val itemCart = customerDataShared.getString("cartItems", "0")
            CartBadgeHelper.updateBadge(this, layerDrawable, itemCart!!)
        }
        super.onResume()
    }

    private fun loadAddresses() {
        addressCallback = object : Callback<GetAddress> {
            @SuppressLint("WrongConstant")
            override fun onResponse(
                call: Call<GetAddress>,
                response: Response<GetAddress>,
            ) {
                // Any error value other than 1 counts as success, and the body must be non-null.
                if (response.body()!!.error != 1) {
                    mBinding?.addrbookprogress!!.visibility = View.GONE
                    mBinding?.addrbookContainer!!.visibility = View.VISIBLE
                    // Clears the old rows and entries first, so a reload after an edit does not
                    // duplicate addresses.
                    mBinding?.recyclerView?.removeAllViews()
                    if (addressList!!.size != 0) {
                        addressList!!.clear()
                    }
                    // An empty address array shows error_tv as the empty-state text; otherwise it
                    // is hidden.
                    if (response.body()?.addressData?.size == 0) {
                        findViewById<TextView?>(R.id.error_tv)?.setVisibility(View.VISIBLE)
                    } else {
                        findViewById<TextView?>(R.id.error_tv)?.setVisibility(View.GONE)
                    }
                    // Each entry becomes an AddressItem built from its id, its display value and
                    // the response-wide default field.
                    for (i in response.body()?.addressData!!.indices) {
                        if (addressList != null) {
                            addressList!!.add(
                                AddressItem(
                                    response.body()!!.addressData!![i].addressId,
                                    response.body()!!.addressData!![i].value!!,
                                    response.body()!!.default,
                                ),
                            )
                        }
                        // This runs inside the loop, so three addresses build the adapter three
                        // times and the last one holds all three items; an empty array never sets
                        // an adapter.
                        adapter = AddressAdapter(this@AddrBookActivity, addressList!!)
                        mBinding?.recyclerView?.setLayoutManager(
                            LinearLayoutManager(
                                this@AddrBookActivity,
                                LinearLayoutManager.VERTICAL,
                                false,
                            ),
                        )
                        mBinding?.recyclerView?.setAdapter(adapter)
                    }
                } else {
                    // An error of 1 hides the spinner and shows the server message in error_tv.
                    if (response.body()?.error!! == 1) {
                        mBinding?.addrbookprogress!!.visibility = View.GONE
                        findViewById<TextView?>(R.id.error_tv)?.setVisibility(View.VISIBLE)
                        findViewById<TextView?>(R.id.error_tv)?.setText(
                            response.body()?.message,
                        )
                    } else {
                        mBinding?.addrbookprogress!!.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(
                call: Call<GetAddress>,
                t: Throwable,
            ) {
                // A network failure only logs the stack trace and leaves the progress view
                // showing.
                t.printStackTrace()
            }
        }
        // Sends the request with the callback wrapped in an ErrorCallback bound to this activity.
        ApiClient.Companion.getAddress(
            this,
            ErrorCallback(addressCallback, this),
        )
    }
}
