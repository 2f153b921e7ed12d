/*
 * Shows the order-confirmation screen: the heading and an HTML message come from the launching
 * intent's extras, and the stored "cartItems" count under AppKeys.customerDataKey is set to "0".
 * Back, toolbar Up and the screen's button all finish this activity and open MainActivity; only
 * the button also passes "updateHome" set to true.
 */
package lorvilia.opencart.mobikul

import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import lorvilia.opencart.mobikul.databinding.AppBarBinding
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.editSharedPreferences
import lorvilia.opencart.mobikul.helper.launchActivity
import lorvilia.opencart.mobikul.helper.setupToolbar

class OrderPlaceActivity : AppCompatActivity() {
    /**
     * Back finishes this screen and opens MainActivity before the default back handling runs.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        finish()
        startActivity(intent)
        super.onBackPressed()
    }

    lateinit var mBinding: AppBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_order_placed)
        // Both reads use !!, so launching this activity without extras throws here.
        mBinding.heading.text = intent.extras!!.getString("heading")
        mBinding.msg.text = Html.fromHtml(intent.extras!!.getString("message"))
        setupToolbar(mBinding.toolbarLayout?.findViewById<Toolbar>(ViewIds.toolbar), getString(StringResources.order_placed), true)
        // The order is placed, so the stored cart count is reset
        val key = AppKeys.customerDataKey
        editSharedPreferences(key) {
            putString("cartItems", "0")
        }
        // The "updateHome" extra is added only on this path, not on back or Up.
        mBinding.button.setOnClickListener {
            launchActivity(MainActivity::class.java, {
                putExtra("updateHome", true)
            })
            finish()
        }
    }

    /**
     * Up goes through onBackPressed, so it also ends on MainActivity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
