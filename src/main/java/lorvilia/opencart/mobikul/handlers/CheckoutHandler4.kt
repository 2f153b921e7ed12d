/*
 * Collects a guest's checkout details and moves checkout on to shipping. setBinding must be called
 * before the continue button does anything, and the three setters record the country, zone and
 * ship-to flag that the form's views do not hold. onClickedContinue checks the name and email
 * fields in order and posts the whole form with a loading dialog shown. On success it replaces the
 * checkout container with a ShippingMethodFragment built from the reply.
 */
package lorvilia.opencart.mobikul.handlers

import android.app.Activity
import android.util.Patterns
import android.view.View
import android.widget.EditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.GuestFragmentBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.fragment.ShippingMethodFragment
import lorvilia.opencart.mobikul.helper.replaceFragment
import lorvilia.opencart.mobikul.model.shippingmethodmodel.ShippingMethod
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The guest details step (fragment_guest): keeps the chosen country, zone and "ship to this
 * address" answer, checks the form, sends it ("guestSave") and goes on to the shipping methods
 * the reply offers.
 */
class CheckoutHandler4(private val activity: Activity) {
    /**
     * Stays null until setBinding is called; onClickedContinue returns without a word while it is
     * null.
     */
    private var binding: GuestFragmentBinding? = null
    private var countryId: String = ""
    /**
     * Sent as "0" when no zone has been picked since the last country change.
     */
    private var zoneId: String = "0"
    /**
     * Sent as "1" unless getShippingAddress has been called with another flag.
     */
    private var shippingAddress: String = "1"

    fun setBinding(b: GuestFragmentBinding) {
        binding = b
    }

    fun getCountryId(id: String) {
        countryId = id
        // Resetting the zone here stops a zone of the previously chosen country being sent with
        // the new one.
        zoneId = "0"
    }

    fun getZoneId(id: String) {
        zoneId = id
    }

    fun getShippingAddress(flag: String) {
        shippingAddress = flag
    }

    /** Marks an empty or invalid field with its message; true when the field is fine. */
    private fun check(field: EditText, ok: Boolean, message: Int): Boolean {
        // Only a failing field gets the error text and the focus; a passing field is left as it
        // is.
        if (!ok) {
            field.error = activity.getString(message)
            field.requestFocus()
        }
        return ok
    }

    fun onClickedContinue(view: View) {
        val b = binding ?: return
        val email = b.emailInput.text.toString().trim()
        // && short-circuits, so only the first failing field is marked; an empty email gets the
        // "required" message and never reaches the pattern check, which would fail it as well.
        val valid = check(b.nameInput, b.nameInput.text.toString().isNotBlank(), R.string.fname_is_required) &&
            check(b.stateInput, b.stateInput.text.toString().isNotBlank(), R.string.lname_is_required) &&
            check(b.emailInput, email.isNotEmpty(), R.string.email_is_required) &&
            check(b.emailInput, Patterns.EMAIL_ADDRESS.matcher(email).matches(), R.string.enter_valid_email)
        if (!valid) return
        // Phone, company, address, city, postcode and comment are not checked and are sent
        // trimmed, even when empty.
        val fields = hashMapOf(
            "firstname" to b.nameInput.text.toString().trim(),
            "lastname" to b.stateInput.text.toString().trim(),
            "email" to email,
            "telephone" to b.phoneInput.text.toString().trim(),
            "company" to b.companyInput.text.toString().trim(),
            "address_1" to b.addressInput.text.toString().trim(),
            "address_2" to b.streetInput.text.toString().trim(),
            "city" to b.cityInput.text.toString().trim(),
            "postcode" to b.ageInput.text.toString().trim(),
            "country_id" to countryId,
            "zone_id" to zoneId,
            "comment" to b.noteInput.text.toString().trim(),
            "shipping_address" to shippingAddress
        )
        // Every path of the callback below dismisses this dialog first, including failure and an
        // empty body.
        DialogManager().showLoadingDialog(activity)
        ApiClient.saveGuest(activity, "guestSave", fields, ErrorCallback(object : Callback<ShippingMethod> {
            override fun onResponse(call: Call<ShippingMethod>, response: Response<ShippingMethod>) {
                DialogManager.dismissDialog()
                // A reply without a body leaves the guest form on screen.
                val body = response.body() ?: return
                // An error reply shows the server's message and keeps the form, so the guest can
                // correct it and tap again.
                if (body.error == 1) {
                    DialogManager().showOkDialog(activity, "", body.message)
                    return
                }
                val fragment = ShippingMethodFragment()
                // The literal "guest" stands in for an address id, and the reply's methods are
                // handed to the fragment directly; the cast below needs the activity to be a
                // CheckoutActivity.
                fragment.getAddressID("guest")
                fragment.setShippingMethod(body)
                (activity as CheckoutActivity).replaceFragment(ViewIds.checkout_container, fragment, ShippingMethodFragment::class.java.simpleName)
            }

            override fun onFailure(call: Call<ShippingMethod>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, activity))
    }
}
