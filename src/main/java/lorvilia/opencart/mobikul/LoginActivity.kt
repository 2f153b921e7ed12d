package lorvilia.opencart.mobikul

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.loginmodel.LoginModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * Log-in screen, opened from the account dashboard, the login prompts of other screens (with the
 * "productId" they came from) and for a result by checkout. A successful login stores the
 * customer in the customer data file and finishes with RESULT_OK, so the caller continues.
 */
class LoginActivity : BaseActivity() {

    private lateinit var email: EditText
    private lateinit var password: EditText

    private val loginCallback = object : Callback<LoginModel> {
        override fun onResponse(call: Call<LoginModel>, response: Response<LoginModel>) {
            DialogManager.dismissDialog()
            val body = response.body() ?: return
            if (body.error == 1) {
                DialogManager().showOkDialog(this@LoginActivity, getString(R.string.login_title), body.message)
            } else {
                saveCustomer(this@LoginActivity, body)
                Toast.makeText(this@LoginActivity, body.message, Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_OK, Intent().putExtra("productId", intent.getStringExtra("productId")))
                finish()
            }
        }

        override fun onFailure(call: Call<LoginModel>, t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.login_title), true)
        email = findViewById<EditText>(R.id.username)!!
        password = findViewById<EditText>(R.id.password)!!
        findViewById<View>(R.id.login_button)!!.setOnClickListener { login() }
        findViewById<View>(R.id.create_account)!!.setOnClickListener {
            startActivity(Intent(this, CreateAccountActivity::class.java).putExtra("redirect", true))
            finish()
        }
    }

    /** Refuses an empty or malformed e-mail address and an empty password before asking the shop. */
    fun login() {
        val emailText = email.text.toString().trim()
        val passwordText = password.text.toString()
        when {
            emailText.isEmpty() -> email.error = getString(R.string.email_is_required)
            !Patterns.EMAIL_ADDRESS.matcher(emailText).matches() -> email.error = getString(R.string.enter_valid_email)
            passwordText.isEmpty() -> password.error = getString(R.string.password_required)
            else -> {
                hideKeyword(this)
                DialogManager().showLoadingDialog(this)
                ApiClient.customerLogin(this, emailText, passwordText, ErrorCallback(loginCallback, this))
            }
        }
    }

    companion object {
        /**
         * Keeps the customer the shop has logged in on the session, where the other screens read
         * it: the login flag, id, name, e-mail, seller flag, cart count and the session token.
         */
        fun saveCustomer(context: Context, customer: LoginModel) {
            context.getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE).edit()
                .putBoolean(AppKeys.isLoggedInKey, true)
                .putString(AppKeys.customerIdKey, customer.customerId)
                .putString(AppKeys.customerNameKey, "${customer.firstname} ${customer.lastname}")
                .putString(AppKeys.customerEmailKey, customer.email)
                .putString(AppKeys.cartItemsKey, customer.cartTotal ?: "0")
                .apply {
                    if (customer.partner != null) putString(AppKeys.isSellerKey, customer.partner.toString())
                    if (!customer.wkToken.isNullOrEmpty()) putString(AppKeys.tokenKey, customer.wkToken)
                }
                .apply()
        }
    }
}
