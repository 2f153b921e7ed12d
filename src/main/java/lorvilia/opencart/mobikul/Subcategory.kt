/*
 * Shows one category's subcategories under a banner image of that category. On creation it checks
 * connectivity, sets the toolbar title to the category name from the intent, sizes and colours the
 * banner, then requests the subcategories. A loading dialog is shown before the request and
 * dismissed on success or failure. On a usable response, an extra "view all" entry for the parent
 * category is placed first, and the combined list is handed to SubcategoryListFragment in the
 * container.
 */
package lorvilia.opencart.mobikul

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.databinding.CategoryImageBinding
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.subcategoryModel.Category
import lorvilia.opencart.mobikul.model.subcategoryModel.SubCategoryModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.dialog.DialogManager

class Subcategory : BaseActivity() {

    lateinit var mBinding : CategoryImageBinding
    /**
     * Holds the parent entry first, followed by the server's subcategories in their returned
     * order.
     */
    val categories = ArrayList<Category>()

    override fun isOnline() {
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // Online only when an active network exists and reports itself both connected and
        // available; with no active network the result is false.
        isInternetAvailable = netInfo != null && netInfo.isConnected && netInfo.isAvailable
    }

    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        // The activity is left only when the fragment back stack holds at most one entry;
        // otherwise the press does nothing here.
        if (count <= 1)
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOnline()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_subcategory)
        val toolbar = mBinding.toolbarView?.findViewById<Toolbar>(R.id.toolbar)
        this@Subcategory.setupToolbar(toolbar, intent.extras?.getString("CATEGORY_NAME"), true)
        // The banner is half as tall as it is wide: a 1080 px screen gives 1080 × 540.
        mBinding.catImage.layoutParams = LinearLayout.LayoutParams(AppUtils.getScreenWidth(), AppUtils.getScreenWidth() / 2)
        // The "dominant" extra must be a colour string that parseColor accepts; it fills the
        // background behind the image Glide loads.
        mBinding.catImage.setBackgroundColor(Color.parseColor(intent.getStringExtra("dominant")))
        Glide.with(this).load(intent.getStringExtra("image")).into(mBinding.catImage)
        loadSubcategories()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_bell).isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    private fun loadSubcategories() {
        val callback = object : Callback<SubCategoryModel> {
            override fun onResponse(call: Call<SubCategoryModel>?, response: Response<SubCategoryModel>?) {
                DialogManager.dismissDialog()
                // A null response or body passes the error check but fails the emptiness check, so
                // nothing is shown.
                if(!(response?.body()?.error==1) && !response?.body()?.categories.isNullOrEmpty()){
                    // first entry opens the whole parent category
                    val category = Category()
                    category.childStatus = false
                    category.name = "${getString(R.string.view_all)} ${intent.extras?.getString("CATEGORY_NAME")}"
                    category.dominantColor = intent.getStringExtra("dominant")
                    // The parent's own id serves as the path, matching the id used for the
                    // request.
                    category.path = intent.getStringExtra("id")
                    category.icon= intent.getStringExtra("image")
                    category.image= intent.getStringExtra("image")
                    categories.add(category)
                    categories.addAll(response?.body()?.categories!!)
                    val t = supportFragmentManager.beginTransaction()
                    // Replacing keeps a single list fragment in the container.
                    t.replace(mBinding.container.id, SubcategoryListFragment.newInstance(categories))
                    t.commit()
                }
            }

            override fun onFailure(call: Call<SubCategoryModel>?, t: Throwable?) {
                DialogManager.dismissDialog()
                t?.printStackTrace()
            }
        }
        DialogManager.getInstance().showLoadingDialog(this)
        ApiClient.getSubCategories(this, intent.getStringExtra("id"), ErrorCallback(callback, this))
    }
}
