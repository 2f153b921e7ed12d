/*
 * Shows the guest checkout form and loads its country and zone choices from the server.
 * onCreateView inflates the binding, creates a CheckoutHandler4 and wires the shipping radio
 * group, then calls loadGuestCheckout. When the response is valid, a country spinner is filled and
 * the guest's country is preselected. Each country selection rebuilds the zone spinner from that
 * country's zones. Selected country and zone ids go to the handler. The binding, handler and
 * guestCheckout fields are shared between these steps, so loading must start only after the
 * binding and handler exist.
 */
package lorvilia.opencart.mobikul.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.databinding.GuestFragmentBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.handlers.CheckoutHandler4
import lorvilia.opencart.mobikul.helper.ResponseChecker
import lorvilia.opencart.mobikul.model.guestcheckoutmodel.GuestCheckout
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.viewmodel.GuestViewModel

@Suppress("NAME_SHADOWING")
class GuestCheckoutFragment : Fragment() {
    /**
     * Holds the latest response body; the spinner listeners read it later, so positions index into
     * the same data the adapters were built from.
     */
    private var guestCheckout: GuestCheckout? = null
    var binding: GuestFragmentBinding? = null
        private set
    /**
     * Holds the index of the zone, within the selected country, whose name matches zoneName; it is
     * reset to 0 after each zone spinner setup.
     */
    private var countryIndex: Int = 0
    /**
     * Compared case-insensitively with zone names; while null, no zone is matched and the zone
     * spinner selects position 0.
     */
    private var zoneName: String? = null
    /**
     * Holds the index of the country whose id equals guestCountryId; it stays 0 when nothing
     * matches, so the first country is preselected.
     */
    private var zoneIndex: Int = 0
    private var selectedCountryId: String? = null
    private var selectedZoneId: String? = null
    private var shippingRadioGroup: RadioGroup? = null
    private var checkoutHandler: CheckoutHandler4? = null
    private var zoneSpinner: Spinner? = null
    private var guestCountryId: String? = null

    /**
     * Sent as the customer type with the guest checkout request.
     */
    private val customerType = "guest"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadGuestCheckout() {
        val checkoutCallback : Callback<GuestCheckout> = object : Callback<GuestCheckout>{
            override fun onResponse(call: Call<GuestCheckout>, response: Response<GuestCheckout>) {
                DialogManager.dismissDialog()
                // The body is stored before validation, but listeners that read it are attached
                // only when the response is valid.
                guestCheckout = response.body()
                if (ResponseChecker.isResponseValid(activity, response, false)) {
                    // Country names are stored in countryData order, so a spinner position is also
                    // a countryData index.
                    val countries = arrayOfNulls<String>(response.body()!!.guest!!.countryData!!.size)
                    if (response.body()!!.guest!!.countryId != null) {
                        guestCountryId = response.body()!!.guest!!.countryId
                    }
                    for (i in 0 until response.body()!!.guest!!.countryData!!.size) {
                        countries[i] = response.body()!!.guest!!.countryData!![i].name

                        // For example, with country ids "81" and "99" and guestCountryId "99",
                        // zoneIndex becomes 1; if several ids match, the last one wins.
                        if (guestCountryId != null && guestCountryId == response.body()!!.guest!!.countryData!![i].countryId) {
                            zoneIndex = i
                        }
                    }
                    val spinner = binding!!.countrySpinner
                    zoneSpinner = binding!!.zoneSpinner
                    val country_adapter = ArrayAdapter(
                        activity!!, android.R.layout.simple_spinner_dropdown_item, countries
                    )
                    spinner.adapter = country_adapter
                    spinner.setSelection(zoneIndex)
                    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View,
                            position: Int,
                            id: Long
                        ) {
                            try {
                                // The same position is valid here because the adapter was built
                                // from countryData in order.
                                selectedCountryId = guestCheckout!!.guest!!.countryData!![position].countryId
                                checkoutHandler?.getCountryId(selectedCountryId!!)
                                val zoneSize =
                                    guestCheckout!!.guest!!.countryData!![position].zone!!.size
                                // A country with zones gets a fresh zone listener and adapter; a
                                // country without zones gets a single "None" entry.
                                if (zoneSize != 0) {
                                    val zone = arrayOfNulls<String>(
                                        guestCheckout!!.guest!!.countryData!![position].zone!!.size
                                    )
                                    for (i in 0 until guestCheckout!!.guest!!.countryData!![position].zone!!.size) {
                                        zone[i] =
                                            guestCheckout!!.guest!!.countryData!![position].zone!![i].name
                                        if (zoneName != null) {
                                            // For example, zoneName "texas" matches a zone named
                                            // "Texas" at index 3, so countryIndex becomes 3 and
                                            // that zone is preselected.
                                            if (zone[i].equals(zoneName, ignoreCase = true)) {
                                                countryIndex = i
                                            }
                                        }
                                    }
                                    // Report the zone of the selected country to the handler
                                    zoneSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                            // This listener captures the country position, so the
                                            // zone index i is resolved within the country chosen
                                            // when the listener was made.
                                            override fun onItemSelected(
                                                parent: AdapterView<*>, view: View, i: Int, l: Long
                                            ) {
                                                selectedZoneId = guestCheckout!!.guest!!.countryData!![position].zone!![i].zoneId
                                                checkoutHandler!!.getZoneId(selectedZoneId!!)
                                            }

                                            override fun onNothingSelected(parent: AdapterView<*>) {
                                            }
                                        }
                                    val zone_adapter = ArrayAdapter(
                                        activity!!, android.R.layout.simple_spinner_dropdown_item, zone
                                    )
                                    zoneSpinner!!.adapter = zone_adapter
                                    zoneSpinner!!.setSelection(countryIndex)
                                    // Reset so the next country's zones start at 0 unless a name
                                    // matches again.
                                    countryIndex = 0
                                } else {
                                    // Country without zones
                                    zoneSpinner!!.onItemSelectedListener = null
                                    // The listener was cleared first, so choosing "None" reports
                                    // nothing to the handler; selectedZoneId becomes "0" only in
                                    // this fragment.
                                    val zone = arrayOf(
                                        "None"
                                    )
                                    val zone_adapter = ArrayAdapter(
                                        activity!!, android.R.layout.simple_spinner_dropdown_item, zone
                                    )
                                    zoneSpinner!!.adapter = zone_adapter
                                    selectedZoneId = "0"
                                }
                            } catch (e: Exception) {
                                // Missing fields anywhere in the chain raise an exception that is
                                // printed; the zone spinner then keeps its previous contents.
                                e.printStackTrace()
                                "Inside dropDown$e"
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {}
                    }
                }
            }

            override fun onFailure(call: Call<GuestCheckout>, t: Throwable) {
                // On a network failure only the loading dialog closes, and the spinners stay
                // empty.
                DialogManager.dismissDialog()
            }
        }
        // The dialog is shown before the request, and both callback branches dismiss it.
        DialogManager().showLoadingDialog(activity!!)
        // Wrapping the callback in ErrorCallback casts the host to CheckoutActivity, which throws
        // if the fragment sits in any other activity.
        ApiClient.getGuestCheckout(activity!!, customerType, ErrorCallback(checkoutCallback,activity as CheckoutActivity))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated with an inflater from the activity rather than the inflater
        // passed in.
        binding = GuestFragmentBinding.inflate(LayoutInflater.from(activity), container, false)
        shippingRadioGroup = binding!!.shippingRadioGroup
        checkoutHandler = CheckoutHandler4(activity!!)
        binding!!.handler = checkoutHandler
        // The host activity's billingAddressImage gets the selected checkout drawable as its
        // background.
        val drawable: Drawable? = AppCompatResources.getDrawable(activity!!, DrawableRes.checkout_selected)
        (activity as CheckoutActivity).binding!!.billingAddressImage.background = drawable
        binding!!.viewModel = GuestViewModel()
        // The handler keeps this binding so its methods can read the form.
        checkoutHandler!!.setBinding(binding!!)
        // The "yes" button sends "1" and the "no" button sends "0"; any other checked id is
        // ignored.
        shippingRadioGroup!!.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
                    when (radioGroup.checkedRadioButtonId) {
                        binding!!.yes.id -> checkoutHandler!!.getShippingAddress("1")
                        binding!!.no.id -> checkoutHandler!!.getShippingAddress("0")
                    }
                }
            })
        // The listener fires only on later changes, so a "yes" that is already checked at creation
        // is reported here.
        if (shippingRadioGroup!!.checkedRadioButtonId == binding!!.yes.id) {
            checkoutHandler!!.getShippingAddress("1")
        }
        // Called last because its callback dereferences binding, checkoutHandler and the activity.
        loadGuestCheckout()
        return binding?.root
    }
}
