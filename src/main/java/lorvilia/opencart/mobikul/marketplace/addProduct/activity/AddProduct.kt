/*
 * Runs the add- or edit-product screen. onCreate binds the layout, titles the toolbar by whether
 * the intent carries a "productid" extra, and then either shows a no-network dialog or fetches the
 * allowed product tabs. The permission from that reply is stored in the binding and in
 * ConfigHelper. The save menu item posts the form through MarketplaceRequests.addProductSimple. On
 * an error reply it gives the header and footer an error background; otherwise it closes the
 * screen.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.addProduct.productList.ProductList
import lorvilia.opencart.mobikul.marketplace.binding.MarketplaceBinding
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.AddProductNavigator
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.marketplace.customergroup.ToggleSettings
import lorvilia.opencart.mobikul.marketplace.permission.AllowedProductTab
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class AddProduct : BaseActivity() {

    private lateinit var addProductBinding: MarketplaceBinding

    private fun setupToolbar() {

        // The toolbar binding is an included layout, so the Toolbar and the title TextView are
        // looked up inside it by id.
        val toolbar: Toolbar = addProductBinding.toolbar!!.findViewById<Toolbar>(R.id.toolbar)!!
        // Only the presence of the "productid" extra is checked here; its value is never read in
        // this class.
        addProductBinding.toolbar!!.findViewById<TextView>(R.id.title)?.setText(
            if (intent.hasExtra("productid")) R.string.edit_product else R.string.add_product
        )

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun loadProductForm() {
        DialogManager.getInstance().showLoadingDialog(this)
        // When the request fails, the loading dialog is dismissed and the error TextView keeps
        // whatever visibility it had before.
        MarketplaceRequests.getAddProductTab(this@AddProduct,
            ErrorCallback(object : Callback<AllowedProductTab> {
                override fun onFailure(call: Call<AllowedProductTab>, t: Throwable) {
                    DialogManager.dismissDialog()
                }

                override fun onResponse(call: Call<AllowedProductTab>, response: Response<AllowedProductTab>?) {
                    DialogManager.dismissDialog()
                    // The server message is shown only when error equals 1. Any other value, or a
                    // missing body, falls to the else branch, which expects a permission object in
                    // the body.
                    if (response != null && response.body()?.error == 1) {
                        findViewById<TextView>(R.id.err)?.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.err)?.text = response.body()?.message
                    } else {
                        findViewById<TextView>(R.id.err)?.visibility = View.GONE
                        addProductBinding.permission = response?.body()?.permission
                        // The isAllowed flag goes into the shared ConfigHelper instance as well as
                        // the binding.
                        ConfigHelper.instance.updateProductPermission(response?.body()?.permission!!.isAllowed)
                    }
                }
            }, this@AddProduct)
        )
    }

    /**
     * Returns true when there is no active network, or when the active network is not connected or
     * not available.
     */
    fun isNetworkUnavailable(): Boolean {
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo == null || !activeNetworkInfo.isConnected || !activeNetworkInfo.isAvailable
    }


    private fun saveProduct() {

        // In edit mode, the id sent is the one ImagePathResolver saved, not the extra's value. In
        // add mode, null is sent.
        val mProductId: String? = if (intent.hasExtra("productid")) ImagePathResolver.getSavedProductId(this@AddProduct) else null


        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.addProductSimple(this@AddProduct, mProductId, ErrorCallback(object : Callback<ToggleSettings> {
            override fun onFailure(call: Call<ToggleSettings>, t: Throwable) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<ToggleSettings>, response: Response<ToggleSettings>?) {
                DialogManager.dismissDialog()

                // The toast shows the server message for both success and error replies.
                Toast.makeText(this@AddProduct, response?.body()?.message, Toast.LENGTH_LONG).show()

                // The general and data flags are checked separately. For example, general=true
                // with data=false gives only the footer the error background and resets the
                // header.
                if (response != null && response.body()?.error == 1) {
                    if (response.body()?.general!!)
                        addProductBinding.footerLayout.background = ContextCompat.getDrawable(this@AddProduct, R.drawable.addproduct_background_err)
                    else
                        addProductBinding.footerLayout.background = ContextCompat.getDrawable(this@AddProduct, R.drawable.background_addproudct)

                    if (response.body()?.data!!)
                        addProductBinding.headerLayout.background = ContextCompat.getDrawable(this@AddProduct, R.drawable.addproduct_background_err)
                    else
                        addProductBinding.headerLayout.background = ContextCompat.getDrawable(this@AddProduct, R.drawable.background_addproudct)
                } else {
                    // After an edit, RESULT_OK is returned to the caller. After an add, this
                    // screen finishes and ProductList is opened instead.
                    if (mProductId != null) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        finish()
                        startActivity(Intent(this@AddProduct, ProductList::class.java))
                    }
                }
            }
        }, this@AddProduct))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addProductBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_product)
        setupToolbar()
        addProductBinding.actions = AddProductNavigator(this)
        // When adding rather than editing, any product id stored earlier by ImagePathResolver is
        // overwritten.
        if (!intent.hasExtra("productid")) ImagePathResolver.saveProductId(this, "")
        if (isNetworkUnavailable()) showDialog(this) else loadProductForm()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = true
    /**
     * The menu is cleared before save_product is inflated, so preparing it again does not
     * duplicate the save item.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        menuInflater.inflate(R.menu.save_product, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The keyboard is hidden before going back. Every item, recognised or not, is reported
            // as handled by returning true.
            android.R.id.home -> { hideKeyword(this); onBackPressed() }
            R.id.save -> saveProduct()
        }
        return true
    }
}
