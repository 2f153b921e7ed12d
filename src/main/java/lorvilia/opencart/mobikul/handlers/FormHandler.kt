/*
 * Registers a new customer from the account form. setBinding must come first. The setters record
 * the newsletter and customer group choices as checked view ids, plus the country and zone.
 * onClickSubmit validates the fields and sends them with registerCallback, which on success saves
 * the customer and finishes the screen.
 */
package lorvilia.opencart.mobikul.handlers

import android.app.Activity
import android.util.Patterns
import android.view.View
import android.widget.Toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.LoginActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.databinding.CheckoutFormBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.model.loginmodel.LoginModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The register form (CreateAccountActivity): keeps the chosen country, zone, newsletter and
 * customer group, checks the fields and sends the new account. The shop logs the new customer in,
 * who is then stored like a login and the screen finishes with RESULT_OK.
 */
class FormHandler(private val activity: Activity) {

    private var binding: CheckoutFormBinding? = null
    /**
     * Stays 0 until a newsletter button is checked; anything other than newsletter_yes's id sends
     * "0".
     */
    private var subscribedId = 0
    /**
     * A view id, not a group id; the group id is read from that view's tag at submit time.
     */
    private var groupId = 0
    private var countryId = ""
    private var zoneId = "0"

    fun setBinding(binding: CheckoutFormBinding) {
        this.binding = binding
    }

    /** The checked newsletter button's view id. */
    fun setSubscribed(checkedId: Int) {
        subscribedId = checkedId
    }

    /** The checked customer group button's view id; the button's tag is the group's id. */
    fun setGroupId(checkedId: Int) {
        groupId = checkedId
    }

    fun getCountryId(id: String) {
        countryId = id
        // A new country drops the earlier zone, so the zone falls back to "0".
        zoneId = "0"
    }

    fun getSateID(id: String) {
        zoneId = id
    }

    fun onClickSubmit(view: View) {
        val form = binding ?: return
        val firstname = form.firstNameInput.text.toString().trim()
        val lastname = form.lastNameInput.text.toString().trim()
        val email = form.accountFormEmailInput.text.toString().trim()
        val telephone = form.accountFormTelephoneInput.text.toString().trim()
        // The passwords are not trimmed, so spaces count towards the length and must match
        // exactly.
        val password = form.accountFormPasswordInput.text.toString()
        val confirm = form.confirmPasswordInput.text.toString()
        val seller = form.becomeSeller.isChecked
        // Only the first failing rule acts on each tap. The order is names, email presence then
        // format, telephone, password length, confirmation, store name (only when becoming a
        // seller), then agreement. Example: "abc" fails the length rule of 4 to 20 inclusive, and
        // "abcd" passes it.
        when {
            firstname.isEmpty() -> form.firstNameInput.error = activity.getString(R.string.fname_is_required)
            lastname.isEmpty() -> form.lastNameInput.error = activity.getString(R.string.lname_is_required)
            email.isEmpty() -> form.accountFormEmailInput.error = activity.getString(R.string.email_is_required)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> form.accountFormEmailInput.error = activity.getString(R.string.enter_valid_email)
            telephone.isEmpty() -> form.accountFormTelephoneInput.error = activity.getString(R.string.telephone_is_required)
            password.length < 4 || password.length > 20 -> form.accountFormPasswordInput.error = activity.getString(R.string.alert_password_length)
            password != confirm -> form.confirmPasswordInput.error = activity.getString(R.string.password_shud_match)
            seller && form.storeName.text.toString().trim().isEmpty() -> form.storeName.error = activity.getString(R.string.shop_name)
            !form.checkout2AgreeCheckbox.isChecked -> Toast.makeText(activity, activity.getString(R.string.agree_policy), Toast.LENGTH_SHORT).show()
            else -> {
                // Both callback methods dismiss this dialog.
                DialogManager().showLoadingDialog(activity)
                // If no view matches the group id, or that view has no tag, group "1" is sent. The
                // store name is sent even when the seller box is unticked.
                ApiClient.registerCustomer(activity, firstname, lastname, email, telephone, password, confirm,
                    if (subscribedId == R.id.newsletter_yes) "1" else "0",
                    form.groupId.findViewById<View>(groupId)?.tag?.toString() ?: "1",
                    countryId, zoneId,
                    if (seller) "1" else "0", form.storeName.text.toString().trim(),
                    ErrorCallback(registerCallback, activity))
            }
        }
    }

    /**
     * Built when the handler is constructed, so it is ready before any submit.
     */
    private val registerCallback = object : Callback<LoginModel> {
        override fun onResponse(call: Call<LoginModel>, response: Response<LoginModel>) {
            DialogManager.dismissDialog()
            // A reply without a body leaves the form open with the dialog gone.
            val body = response.body() ?: return
            if (body.error == 1) {
                DialogManager().showOkDialog(activity, activity.getString(R.string.register), body.message)
            } else {
                // The customer is stored like a login before the result is set.
                LoginActivity.saveCustomer(activity, body)
                Toast.makeText(activity, body.message, Toast.LENGTH_SHORT).show()
                // The result is set before finish so the opener receives RESULT_OK;
                // CheckoutHandler2 waits for it on request 101.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }

        override fun onFailure(call: Call<LoginModel>, t: Throwable) {
            DialogManager.dismissDialog()
        }
    }
}
