/*
 * Shows a product's descriptions in one tab per language. onCreate inflates the layout, sets up
 * the toolbar and calls fetchData, which asks the marketplace endpoint for the saved product's
 * data. When the response has error 0, setupViewPager builds one fragment and one title per
 * language. Every fragment is also added to the static tabItems list. That list is created in
 * onCreate, handed to the submit handler, and set to null in onDestroy.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.activity

import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.binding.ActivityGeneralBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.addProduct.adapter.TabPagerAdapter
import lorvilia.opencart.mobikul.marketplace.product.fragment.ProductDescriptionFragment
import lorvilia.opencart.mobikul.marketplace.description.DescriptionTab
import lorvilia.opencart.mobikul.marketplace.description.LanguageItem
import lorvilia.opencart.mobikul.marketplace.description.LanguageList
import lorvilia.opencart.mobikul.marketplace.description.ProductDescription
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.GeneralSubmitter
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class General : BaseActivity() {

    private lateinit var binding: ActivityGeneralBinding
    private var token : String? = null


    var viewPager: ViewPager? = null
        private set

    companion object {
        private val TAG = "general"
        fun getTag() = TAG

        /**
         * Static, so it is shared across instances until onDestroy clears it. The handler gets
         * this same list object, so it sees fragments that are added after the response arrives.
         */
        private var tabItems : ArrayList<ProductDescriptionFragment>? = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_general)
        // A fresh list on each onCreate, so fragments built by an earlier instance are not carried
        // into this one.
        tabItems = ArrayList<ProductDescriptionFragment>()
        setupToolbar()
        fetchData()
        // GeneralSubmitter receives the list while it may still be empty; createFragments fills
        // that same object later.
        binding.setHandler(GeneralSubmitter(this, tabItems, binding))
    }

    private fun fetchData() {
        // When the saved id equals "", token stays null and is passed to the request as null.
        if (ImagePathResolver.instance.getSavedProductId(this) != "") {
            token = ImagePathResolver.instance.getSavedProductId(this)
        }
        val callback = object : Callback<DescriptionTab> {
            override fun onFailure(call: Call<DescriptionTab>, t: Throwable) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<DescriptionTab>, response: Response<DescriptionTab>) {
                // Only an error value of 0 builds the tabs; any other value shows the server's
                // message in a warning dialog.
                if (response.body()!!.getError() == 0) {
                    DialogManager.dismissDialog()
                    setupViewPager(response.body()?.getTab()?.info , response.body()?.getTab()?.info!!.getProductDescriptions())

                }
                else
                {
                    DialogManager.getInstance().showWarningDialog(this@General, this@General.resources.getString(R.string.Error), response.body()!!.getMessage())
                }
            }
        }
        DialogManager.getInstance().showLoadingDialog(this)
        MarketplaceRequests.addProductGeneral2(this, TAG, token, ErrorCallback(callback, (this as BaseActivity)))
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarLayout.findViewById<Toolbar>(R.id.toolbar)
        binding.toolbarLayout.findViewById<TextView>(R.id.title)?.setText(R.string.general)
        setSupportActionBar(toolbar)
        supportActionBar?.let { (it.setDisplayHomeAsUpEnabled(true)) }
        supportActionBar?.let { (it.setDisplayShowHomeEnabled(true)) }
    }

    private fun setupViewPager(languageList : LanguageList?, list: List<ProductDescription>?) {
        println(" break point ===== 1" )

        viewPager = binding.viewpager
        val layout = binding.tablayout

        // Fragments and titles both walk the same language list in order, so the title at index i
        // belongs to the fragment at index i.
        viewPager?.adapter = TabPagerAdapter(supportFragmentManager, createFragments(languageList?.getLanguages(), list) , extractTitles(languageList?.getLanguages()))
        layout.setupWithViewPager(viewPager)
    }

    private fun createFragments(list: List<LanguageItem>?, descriptions : List<ProductDescription>?): ArrayList<Fragment> {
        val  fragments = ArrayList<Fragment>()
        // A null language list throws here; an empty one gives an adapter with no tabs.
        for (i in list!!.indices) {

             val fragment = ProductDescriptionFragment()
            fragment.position = i
            fragment.setId(list[i].getLanguageId()!!)

            // Attach the description written in this tab's language.
            if(!descriptions.isNullOrEmpty())
            {
                descriptions.forEach {
                    // Language ids are compared as numbers. For example, a tab language id of "2"
                    // becomes 2 and matches a description whose language id is 2.
                    if(it.getLanguageId()  == list[i].getLanguageId()?.toInt())
                    {
                        // If several descriptions share a language id, the last one wins. A tab
                        // with no match gets no description.
                        fragment.setProductDescription(it)
                        println(" break point ===== 3 " )

                    }
                }
            }

            fragments.add(fragment)
            tabItems?.add(fragment)
        }
        return fragments
    }

    private fun extractTitles(list: List<LanguageItem>?): ArrayList<String> {
        val tabTitles = ArrayList<String>()
        for (i in list!!.indices) {
            // A null name throws here, because every tab needs a title.
            tabTitles.add(list[i].getName()!!)
        }
        return tabTitles
    }
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return true
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }



    override fun onDestroy() {
        // Drops the static list so it no longer holds this activity's fragments once the activity
        // is gone.
        tabItems = null
        super.onDestroy()
    }

}
