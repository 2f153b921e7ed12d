/*
 * Edits the signed-in customer's details or their password on one screen. An intent extra, read
 * once in onCreate, fixes which of the two modes the screen is in. In details mode, onCreate
 * starts a fetch whose callback fills the fields and keeps the response in account. saveAccount
 * needs that response for the last name and telephone it sends back, so it fetches again instead
 * of saving while account is null. Both submit paths check their fields in a fixed order, show a
 * loading dialog and hand the request to savedCallback, which dismisses the dialog and then either
 * shows the shop's message or runs the success step and closes.
 */
package lorvilia.opencart.mobikul.activity

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.databinding.AccountFormBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.loginmodel.LoginModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The account form (layout activity_accountinfo), opened from the account dashboard. With the
 * "changePassword" extra it asks for the current, a new and the confirmed password; else it shows
 * the customer's first name, e-mail and fax as the shop holds them (last name and telephone go back
 * unchanged). The fields are checked as the register form checks them before anything is sent; a
 * saved change finishes the screen, and the stored name and e-mail follow the saved details.
 */
class AccountInfo : BaseActivity() {

    private lateinit var binding: AccountFormBinding
    /**
     * The last details fetched; it stays null until a fetch returns a body whose error is not 1,
     * and while it is null no save is sent.
     */
    private var account: LoginModel? = null
    /**
     * Kept so that the refusal dialog in savedCallback carries the same title as the toolbar.
     */
    private var heading = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_accountinfo)
        val password = intent.getBooleanExtra("changePassword", false)
        heading = getString(if (password) R.string.change_password else R.string.title_activity_accountinfo)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), heading, true)
        // Only the group for the current mode is visible; the other three fields are GONE, so they
        // take no space and this mode's submit path never reads them.
        for (input in listOf(binding.firstnameInput, binding.emailInput, binding.fax)) input.visibility = if (password) View.GONE else View.VISIBLE
        for (input in listOf(binding.editAccountOldPassword, binding.editPassword, binding.editConfirmPassword)) input.visibility = if (password) View.VISIBLE else View.GONE
        binding.buttonSubmit.setOnClickListener { if (password) changePassword() else saveAccount() }
        // Password mode skips the fetch, because changePassword reads nothing from account.
        if (!password) ApiClient.getAccountInfo(this, ErrorCallback(accountCallback, this))
    }

    private val accountCallback = object : Callback<LoginModel> {
        override fun onResponse(call: Call<LoginModel>, response: Response<LoginModel>) {
            // A missing body or an error of 1 leaves both the fields and account as they were, and
            // nothing is shown to the user.
            val body = response.body() ?: return
            if (body.error == 1) return
            account = body
            binding.firstnameInput.setText(body.firstname)
            binding.emailInput.setText(body.email)
            binding.fax.setText(body.fax)
        }

        override fun onFailure(call: Call<LoginModel>, t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun saveAccount() {
        val firstname = binding.firstnameInput.text.toString().trim()
        val email = binding.emailInput.text.toString().trim()
        // Only the first failing check is flagged, in this order; for example, an empty first name
        // gets its error and the e-mail is not checked until the next tap.
        when {
            firstname.isEmpty() -> binding.firstnameInput.error = getString(R.string.fname_is_required)
            email.isEmpty() -> binding.emailInput.error = getString(R.string.email_is_required)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> binding.emailInput.error = getString(R.string.enter_valid_email)
            // All fields pass but the details were never loaded, so this fetches them again and
            // the user has to tap once more to save.
            account == null -> ApiClient.getAccountInfo(this, ErrorCallback(accountCallback, this))
            else -> {
                DialogManager().showLoadingDialog(this)
                ApiClient.editAccountInfo(this, firstname, account?.lastname ?: "", email, account?.telephone ?: "",
                    binding.fax.text.toString().trim(), ErrorCallback(savedCallback {
                        // Runs only after a successful save; the stored name joins the new first
                        // name with the kept last name, so "Ann" and "Lee" give "Ann Lee".
                        getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit()
                            .putString(AppKeys.customerNameKey, "$firstname ${account?.lastname ?: ""}")
                            .putString(AppKeys.customerEmailKey, email)
                            .apply()
                    }, this))
            }
        }
    }

    private fun changePassword() {
        val old = binding.editAccountOldPassword.text.toString()
        val password = binding.editPassword.text.toString()
        val confirm = binding.editConfirmPassword.text.toString()
        when {
            old.isEmpty() -> binding.editAccountOldPassword.error = getString(R.string.password_required)
            // The new password must be 4 to 20 characters inclusive: "abc" fails and 20 characters
            // pass; none of the three values is trimmed.
            password.length < 4 || password.length > 20 -> binding.editPassword.error = getString(R.string.new_password_length_check)
            password != confirm -> binding.editConfirmPassword.error = getString(R.string.password_shud_match)
            else -> {
                DialogManager().showLoadingDialog(this)
                // A password change stores nothing locally, so the success step is empty.
                ApiClient.editPassword(this, old, password, confirm, ErrorCallback(savedCallback {}, this))
            }
        }
    }

    /** The shop's refusal is shown in a dialog; on success saved runs and the screen closes. */
    private fun savedCallback(saved: () -> Unit) = object : Callback<BaseModel> {
        override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
            // Dismissing first means the dialog comes down whether the body is missing, refused or
            // accepted.
            DialogManager.dismissDialog()
            val body = response.body() ?: return
            if (body.error == 1) {
                DialogManager().showOkDialog(this@AccountInfo, heading, body.message)
            } else {
                // The success step runs before the toast and finish, with the values captured when
                // the user tapped submit.
                saved()
                Toast.makeText(this@AccountInfo, body.message, Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        override fun onFailure(call: Call<BaseModel>, t: Throwable) {
            // This callback only dismisses the loading dialog and leaves the screen open with the
            // entered values.
            DialogManager.dismissDialog()
        }
    }
}
