/*
 * Shows the marketplace home screen, with a list of partner sellers and a grid of latest products,
 * both built from one GetSellData request. onCreate first asks for location permission, then sets
 * the layout binding and toolbar, wires the two "view all" buttons and calls loadSellerData.
 * loadSellerData shows a loading dialog and hides the layout until the callback arrives; the
 * callback then passes the partner list to renderPartners and the latest list to
 * renderLatestProducts. The permission result can offer a snackbar that opens the app settings,
 * and onResume refreshes the cart badge from shared preferences.
 */
package lorvilia.opencart.mobikul.marketplace

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.CartBadgeHelper
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.marketplace.adapter.LongTimeSellerAdapter
import lorvilia.opencart.mobikul.marketplace.adapter.SellerCardAdapter
import lorvilia.opencart.mobikul.marketplace.binding.ActivityMarketPlaceHomeBinding
import lorvilia.opencart.mobikul.marketplace.product.ProductItem
import lorvilia.opencart.mobikul.marketplace.product.SellerSummary
import lorvilia.opencart.mobikul.model.getselldatamodel.GetSellData
import lorvilia.opencart.mobikul.model.getselldatamodel.Latest
import lorvilia.opencart.mobikul.model.getselldatamodel.Partner
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.dialog.DialogManager
import java.util.Locale

class MarketPlaceHome : BaseActivity()
{
    /**
     * Assigned in onCreate before setupToolbar and loadSellerData run; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMarketPlaceHomeBinding

    /**
     * The prompt appears only when neither fine nor coarse location is granted, so holding either
     * one skips it; request code 1 is the one checked in onRequestPermissionsResult.
     */
    private fun requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1)
        }
    }

    private fun renderLatestProducts(latestProductList: List<Latest>)
    {
        // With an empty list the grid gets no adapter, and only the "view all products" button is
        // hidden.
        if (latestProductList.isNotEmpty()) {
            binding.latestProduct.isNestedScrollingEnabled = false
            val items = ArrayList<ProductItem>()
            // Lists longer than 30 are cut to their first 20 items, while lists of up to 30 are
            // shown whole: 25 gives 25 items, 31 gives 20.
            val noOfProducts = if (latestProductList.size > 30) 20 else latestProductList.size
            for (j in 0 until noOfProducts) {
                // hasOption!! throws if the server sent null. A null rating becomes 0.0, and a
                // rating whose text is not numeric throws NumberFormatException.
                items.add(
                    ProductItem(
                        latestProductList[j].productId,
                        latestProductList[j].sellerName,
                        latestProductList[j].country,
                        latestProductList[j].avatar,
                        latestProductList[j].sellerHref,
                        latestProductList[j].thumb,
                        latestProductList[j].name,
                        latestProductList[j].description,
                        latestProductList[j].price,
                        latestProductList[j].special,
                        latestProductList[j].tax,
                        latestProductList[j].hasOption!!,
                        latestProductList[j].stock,
                        latestProductList[j].rating?.toString()?.toDouble() ?: 0.0,
                        latestProductList[j].href,
                        latestProductList[j].customerId,
                        latestProductList[j].formattedPrice
                    )
                )
            }
            val adapter = SellerCardAdapter(this, items)
            binding.latestProduct.adapter = adapter
            // Two columns, filled row by row in list order.
            binding.latestProduct.layoutManager = GridLayoutManager(this, 2)
            binding.latestProduct.isNestedScrollingEnabled = false
        } else {
            binding.viewAllProduct.visibility = View.GONE
        }
    }

    private fun renderPartners(partnerList: List<Partner>)
    {
        // A new RecyclerView is built and appended on each call, so each further call adds another
        // list under any earlier one in partnersContainer.
        val sellerRecyclerView = RecyclerView(this)
        val sellerList = ArrayList<SellerSummary>()
        if (partnerList.isNotEmpty()) {
            binding.errorTv.visibility = View.GONE
            for (i in 0 until partnerList.size) {
                // Seller names are uppercased with the device locale. A null name or null
                // totalProducts throws here.
                sellerList.add(
                    SellerSummary(
                        this, partnerList[i].thumb,
                        partnerList[i].country,
                        partnerList[i].name!!.uppercase(Locale.getDefault()),
                        partnerList[i].totalProducts!!,
                        partnerList[i].customerId
                    )
                )
            }
        } else {
            // With no partners the message replaces the headings and the "view all sellers"
            // button, but an empty list view is still added below.
            binding.errorTv.visibility = View.VISIBLE
            binding.errorTv.text = getString(R.string.no_partner)
            binding.label2Heading.visibility = View.GONE
            binding.label1Heading.visibility = View.GONE
            binding.viewAllSeller.visibility = View.GONE
        }
        val horizontalAdapter = LongTimeSellerAdapter(this, sellerList)
        sellerRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        sellerRecyclerView.adapter = horizontalAdapter
        // Nested scrolling is turned off for this list view.
        sellerRecyclerView.isNestedScrollingEnabled = false
        binding.partnersContainer.addView(sellerRecyclerView)
    }

    private fun setupToolbar() {
        // toolbarLayout may be null; the title is then left unset, and toolbarLoginActivity
        // becomes null.
        val toolbarTitleText: TextView? = binding.toolbarLayout?.findViewById(R.id.title)
        toolbarTitleText?.setText(R.string.title_seller_page)
        toolbarLoginActivity = binding.toolbarLayout?.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbarLoginActivity)
        // The !! assumes a toolbar was found, so that setSupportActionBar produced an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    fun loadSellerData()
    {
        // Stays hidden until a response arrives; on failure it stays hidden.
        binding.marketPlaceHomeLayout.visibility = View.GONE
        val callback: Callback<GetSellData> = object : Callback<GetSellData> {
            override fun onResponse(call: Call<GetSellData>, response: Response<GetSellData>)
            {
                // Closes the dialog opened before the request was sent.
                DialogManager.dismissDialog()
                // The heading is replaced only when the text is longer than one character;
                // otherwise the layout's own text stays.
                if (response.body()!!.data!!.textLongTimeSeller != null && response.body()!!.data!!.textLongTimeSeller!!.length > 1)
                {
                    binding.label2Heading.text = response.body()!!.data!!.textLongTimeSeller!!.uppercase(Locale.getDefault())
                }
                // The layout is made visible before the lists are filled, so the views exist while
                // the adapters are set.
                binding.marketPlaceHomeLayout.visibility = View.VISIBLE
                binding.marketPlaceProgress.visibility = View.GONE
                // A null body, data, partners, textLatestProduct or latest list throws inside this
                // callback.
                val partnerList: List<Partner> = response.body()!!.data!!.partners!!
                renderPartners(partnerList)
                binding.label3Heading.text = response.body()!!.data!!.textLatestProduct!!.uppercase(Locale.getDefault())
                val latestProductsList: List<Latest> = response.body()!!.data!!.latest!!
                renderLatestProducts(latestProductsList)
            }

            // On failure the dialog is dismissed but nothing else changes: the progress view stays
            // visible and the content stays hidden.
            override fun onFailure(call: Call<GetSellData>, t: Throwable) {
                t.printStackTrace()
                DialogManager.dismissDialog()
            }
        }
        // The dialog must be shown before the call starts, because either callback dismisses it.
        DialogManager.getInstance().showLoadingDialog(this)
        // The callback is wrapped in ErrorCallback together with this activity before being passed
        // to ApiClient.
        ApiClient.getSellData(this, ErrorCallback(callback, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is sent before the binding exists; the result arrives later in
        // onRequestPermissionsResult, which may use binding.root.
        requestLocationPermission()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_place_home)
        setupToolbar()
        binding.viewAllSeller.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@MarketPlaceHome, SellerList::class.java)
                startActivity(intent)
            }
        })
        binding.viewAllProduct.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@MarketPlaceHome, LatestProductList::class.java)
                startActivity(intent)
            }
        })
        // Called last, so the toolbar and click listeners are ready before the response fills the
        // screen.
        loadSellerData()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Only request code 1, sent by requestLocationPermission, is handled.
            if (requestCode == 1) {
                // Only the first result is checked, which is fine location in the requested array.
                // On a grant the code returns early when neither permission is held, and does
                // nothing more either way.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                } else {
                    // Permission denied
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // The focused view anchors the snackbar, with the binding root as fallback
                        // when nothing has focus.
                        val rootView: View = currentFocus ?: binding.root
                        val snackbar: Snackbar = Snackbar.make(rootView, resources.getString(R.string.allow_permission_setting), Snackbar.LENGTH_LONG)
                        snackbar.setAction(resources.getString(R.string.settings), object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // A "package" URI with this app's package name opens this app's
                                // own details page in settings.
                                val uri: Uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            }
                        })
                        snackbar.show()
                    }
                }
            }
        }

    override fun onResume() {
        // The badge is updated only once itemCart has been set; otherwise the method goes straight
        // to super.onResume.
        if (itemCart != null) {
            val customerDataPreference: SharedPreferences = getSharedPreferences(AppKeys.customerDataKey, Context.MODE_PRIVATE)
            // The cast throws ClassCastException if the cart icon is not a LayerDrawable.
            val icon: LayerDrawable = itemCart!!.icon as LayerDrawable
            // The count is stored as a string and defaults to "0" when the key is missing.
            val cartItems: String = customerDataPreference.getString("cartItems", "0")!!
            CartBadgeHelper.updateBadge(this, icon, cartItems)
        }
        super.onResume()
    }

}
