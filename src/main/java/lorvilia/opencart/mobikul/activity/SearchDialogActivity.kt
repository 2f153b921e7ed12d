package lorvilia.opencart.mobikul.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.CategoryTitle
import lorvilia.opencart.mobikul.CategoryActivity
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.adapter.SearchResultsAdapter
import lorvilia.opencart.mobikul.adapter.SearchSuggestionAdapter
import lorvilia.opencart.mobikul.databinding.SearchDialogActivityBinding
import lorvilia.opencart.mobikul.databinding.ShowMlDialogBinding
import lorvilia.opencart.mobikul.helper.launchActivity
import lorvilia.opencart.mobikul.helper.logDebug
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.data.CategoryItem
import lorvilia.opencart.mobikul.mlkit.CameraSearchActivity
import lorvilia.opencart.mobikul.model.RecentSearchModel
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel
import lorvilia.opencart.mobikul.model.gethomepage.Product
import lorvilia.opencart.mobikul.model.searchproductmodel.SearchDatum
import lorvilia.opencart.mobikul.model.searchproductmodel.SearchProduct
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.roomdatabase.RecentSearch
import lorvilia.opencart.mobikul.roomdatabase.SearchHistoryDao
import lorvilia.opencart.mobikul.roomdatabase.SearchWord
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.dialog.containsEmoji

class SearchDialogActivity : BaseActivity() {
    private var _binding: SearchDialogActivityBinding? = null
    val binding get() = _binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding =  DataBindingUtil.setContentView(this, LayoutIds.search_dialog_activity)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.isNestedScrollingEnabled = false
        // The dropdown opens only after at least 2 characters are typed.
        binding?.searchEdt?.threshold = 2
        // The voice icon must stay in the right slot, index 2 of compoundDrawables, because the
        // touch listener measures the tap against that slot's bounds.
        binding?.searchEdt?.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            AppCompatResources.getDrawable(this, DrawableRes.ic_keyboard_voice_black_24dp), null
        )

        binding?.backButton?.setOnClickListener {
            hideKeyword(this)
            onBackPressed()
        }
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // The sections are built from home data cached in MainActivity. When there is none,
        // fetchHomeData loads it and then calls onResume again.
        if (MainActivity.homeData != null) {
            val categoryList = ArrayList<CategoryItem>()

            MainActivity.homeData?.categories?.forEach { category ->
                category.name?.let { categoryList.add(CategoryItem(it, category.path, category.thumb,
                    category.icon, category.dominantColor, category.childStatus)) }
            }

            // These four section titles are handed to SearchResultsAdapter in this order.
            val categoryTitles: ArrayList<CategoryTitle> = ArrayList()
            categoryTitles.add(CategoryTitle(resources.getString(StringResources.category_search)))
            categoryTitles.add(CategoryTitle(resources.getString(StringResources.recent_search)))
            categoryTitles.add(CategoryTitle(resources.getString(StringResources.recent_view)))
            categoryTitles.add(CategoryTitle(resources.getString(StringResources.browse_prd)))

            binding?.recyclerView?.let {

                val recentSearches = SearchHistoryDao.getRecentSearches(this)
                val recentSearchModels = buildRecentSearchModels(this, recentSearches, binding!!)
                val searchHistory = SearchHistoryDao.getSearchWords(this)

                val recentSearchesList = copySearchHistory(this, searchHistory, binding!!)

                val brandList = buildCarouselItems(this, binding!!)

                val latestProductsList: ArrayList<Product> = buildLatestProducts()

                it.adapter = SearchResultsAdapter(this, categoryTitles, categoryList, recentSearchModels,
                    recentSearchesList, brandList, latestProductsList)
            }
        } else {
            fetchHomeData()
        }
    }

    /**
     * @param requestCode represents requested intent
     * @param resultCode  represents result code from child activity
     * @param data        result data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code used when voice recognition is started in setListeners. The
        // first entry of EXTRA_RESULTS becomes the search term.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val searchKey = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!searchKey.isNullOrEmpty()) {
                startSearch(searchKey[0], this)
            }
        }
    }


    /**
     * This method extracts matching products for search from backend based on input search
     *
     * @param data    represents searched product name
     * @param context context whose resource would be accessed
     * @param binding represents reference to views
     */

    private fun searchProducts(data: String, context: Context, binding: SearchDialogActivityBinding) {

        // This logs whether the typed text contains emoji.
        logDebug(containsEmoji(data))

        val callback = object : Callback<SearchProduct> {
            override fun onFailure(call: Call<SearchProduct>, t: Throwable) {
            }

            override fun onResponse(call: Call<SearchProduct>, response: Response<SearchProduct>) {
                val searchModel = response.body()!!

                // Suggestions change only for a non-empty searchData. With false,
                // showProductSuggestions does nothing, so the earlier suggestions remain.
                if (searchModel.searchData != null) {
                    val searchData = searchModel.searchData
                    if (searchData!!.isNotEmpty()) {
                        showProductSuggestions(context, searchData, binding, true, data)
                    }
                } else {
                    showProductSuggestions(context, searchModel.searchData, binding, false, data)
                }
            }
        }
        ApiClient.searchProduct(context, data, ErrorCallback(callback, context))
    }

    /**
     * Fetches the home page data and reloads the screen with it
     */
    private fun fetchHomeData() {
        val callback = object : Callback<HomeDataModel> {
            override fun onFailure(call: Call<HomeDataModel>, t: Throwable) {
                t.printStackTrace()
            }

            override fun onResponse(call: Call<HomeDataModel>, response: Response<HomeDataModel>) {
                // This closes the loading dialog opened before the request.
                if (DialogManager.getInstance() != null) {
                    DialogManager.dismissDialog()
                }

                // An error value of 0 marks success. The data is cached for other screens and the
                // sections are rebuilt through onResume.
                if (response.body() != null && response.body()!!.error == 0) {
                    MainActivity.homeData = response.body()
                    onResume()
                } else {
                    DialogManager.getInstance().showOkDialog(
                        this@SearchDialogActivity,
                        resources.getString(StringResources.Error),
                        response.body()?.message
                    )
                }
            }
        }

        // The dialog is shown before the request starts so that onResponse can dismiss it.
        DialogManager().showLoadingDialog(this)

        ApiClient.getHomePageData(this, ErrorCallback(callback, this))
    }

    /**
     * This method saves to db and opens category activity
     *
     * @param context activity to current activity
     * @param binding data binding reference
     */
    private fun saveAndOpenSearch(context: Activity, binding: SearchDialogActivityBinding) {
        // Empty input only shows a toast. Otherwise the word is stored in search history before
        // CategoryActivity opens with it under the "search" extra.
        val data = binding.searchEdt.text.toString()
        if (data.isEmpty()) {
            Toast.makeText(context, "Empty String", Toast.LENGTH_SHORT).show()
            return
        }
        val searchWord = SearchWord()
        searchWord.word = data
        SearchHistoryDao.insert(context, searchWord)
        val intent = Intent(context, CategoryActivity::class.java)
        intent.putExtra("search", data)
        context.startActivity(intent)
    }

    /**
     * Builds the list of brands from the home page carousel
     *
     * @param context activity whose resources will be used
     * @param binding data binding reference
     */
    private fun buildCarouselItems(context: Activity, binding: SearchDialogActivityBinding): ArrayList<Brand> {
        val homeData = MainActivity.homeData
        if (homeData!!.carousel?.size == 0) {
            binding.tvBrand.visibility = View.GONE
        }

        val brandData = ArrayList<Brand>()

        // At most the first four carousel brands are used. Six entries give indices 0 to 3, and
        // three entries give all three.
        if (MainActivity.homeData!!.carousel!!.size != 0) {

            binding.tvBrand.visibility = View.VISIBLE

            if (homeData.carousel?.size!! <= 4) {
                for (brand in MainActivity.homeData?.carousel!!) {
                    brandData.add(Brand(
                        brand.title!!,
                        brand.image!!,
                        brand.link!!,
                        brand.dominantColor
                    ))
                }
            } else {
                // 0..3 is inclusive, so this yields four items.
                for (index in 0..3) {
                    brandData.add(Brand(
                        MainActivity.homeData!!.carousel!![index].title!!,
                        MainActivity.homeData!!.carousel!![index].image!!,
                        MainActivity.homeData!!.carousel!![index].link!!,
                        MainActivity.homeData!!.carousel!![index].dominantColor
                    ))
                }
            }
        }
        return brandData
    }

    /**
     * Builds the list of latest products from the home page data
     */
    private fun buildLatestProducts(): ArrayList<Product> {
        val latestProducts = ArrayList<Product>()

        // When there is no latest-products list, an empty list is returned.
        if (MainActivity.homeData?.latestProducts?.products != null && MainActivity.homeData?.latestProducts?.products != null) {
            latestProducts.addAll(MainActivity.homeData?.latestProducts?.products!!)
        }

        return latestProducts
    }

    /**
     * Sets listeners on different views
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        val imn = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard opens as soon as the screen starts. The back button hides it before
        // leaving.
        imn.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        binding?.searchEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val s = editable.toString()
                    // A request is sent on every edit. The dropdown itself appears only once the
                    // threshold set in onCreate is reached.
                    searchProducts(s, this@SearchDialogActivity, binding!!)
            }
        })
        // Returning true consumes every editor action, not only search.
        binding?.searchEdt?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                saveAndOpenSearch(this, binding!!)
            }
            return@setOnEditorActionListener true
        }
        // a tap on the right compound drawable starts voice input
        binding?.searchEdt?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The tap counts as a voice-icon tap when its x lies within one drawable width of
                // the field's right edge. For example, with width = 1000 and an icon 72 px wide,
                // any tap at x ≥ 928 starts voice input.
                if (event.x >= binding!!.searchEdt.width - binding!!.searchEdt.compoundDrawables[2].bounds.width()) {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(
                            /* name = */ RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            /* value = */ RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                    }
                    // This request code must match the one checked in onActivityResult, or the
                    // spoken result is ignored.
                    startActivityForResult(intent, 1001)
                    return@setOnTouchListener true
                }
            }
            // Other touches are passed on so the field still handles focus and cursor placement.
            return@setOnTouchListener false
        }

        val mlkit = findViewById<ImageView>(ViewIds.mlkit)!!
        mlkit.setOnClickListener {
            // The popup is focusable, which is the last constructor argument, so it receives input
            // and a tap outside closes it.
            val mlbinding = ShowMlDialogBinding.inflate(LayoutInflater.from(this), null)
            val popup = PopupWindow(
                mlbinding.root,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                true
            )
            // The popup opens just below anchorView.
            popup.showAsDropDown(binding!!.anchorView)

            mlbinding.messageText.setOnClickListener {
                popup.dismiss()
                // The popup closes first, then the camera screen opens with the chosen model under
                // "selectedModel".
                launchActivity(CameraSearchActivity::class.java, {
                    putExtra("selectedModel", CameraSearchActivity.messageModel)
                })
            }
            mlbinding.titleText.setOnClickListener {
                popup.dismiss()
                launchActivity(CameraSearchActivity::class.java, {
                    putExtra("selectedModel", CameraSearchActivity.titleModel)
                })
            }
        }
    }

    /**
     * Copies search history list
     *
     * @param context        activity reference
     * @param searchHistory  represents list of search history
     * @param binding        represents reference to data bindings
     * @return               new populated list from old list
     */
    private fun copySearchHistory(
        context: Context,
        searchHistory: List<SearchWord>?,
        binding: SearchDialogActivityBinding
    ): ArrayList<SearchWord> {
        val newSearchHistory: ArrayList<SearchWord> = ArrayList()
        // Each entry is copied into a new SearchWord that holds only its id and word.
        for (searchWord in searchHistory!!) {
            val newSearchWord = SearchWord()
            newSearchWord.id = searchWord.id
            newSearchWord.word = searchWord.word
            newSearchHistory.add(newSearchWord)
        }
        return newSearchHistory
    }

    /**
     * Builds view all models
     *
     * @param context       reference to activity
     * @param recentViews   represents list of recently viewed views
     * @param binding represents reference to data bindings
     * @return              list of populated view all models
     */
    private fun buildRecentSearchModels(
        context: Context,
        recentViews: List<RecentSearch>?,
        binding: SearchDialogActivityBinding
    ): ArrayList<RecentSearchModel> {
        val recentSearchModels = ArrayList<RecentSearchModel>()
        // Each stored RecentSearch row becomes a RecentSearchModel of its id, title, image and price.
        for (recentlyViewd in recentViews!!) {

            val recentSearchModel = RecentSearchModel(
                productId = recentlyViewd.getId().toString(),
                prouductName = recentlyViewd.getTitle(),
                productImage = recentlyViewd.getImage(),
                productPrice = recentlyViewd.getPrice(),
                productSpecialPrice = null,
                productHasOption = null
            )
            recentSearchModels.add(recentSearchModel)
        }
        return recentSearchModels
    }

    /**
     * It displays list of product names that matched search model
     *
     * @param context          activity reference
     * @param searchProduct    list of matched products
     * @param binding          represents reference to data bindings
     * @param showSuggestions  represents whether suggestions need to be displayed
     * @param data             represents the searched text
     */
    private fun showProductSuggestions(
        context: Context,
        searchProduct: List<SearchDatum>?,
        binding: SearchDialogActivityBinding,
        showSuggestions: Boolean,
        data: String
    ) {
        // represents list of result's names
        val productNames = mutableListOf<String>()

        // represents list of result's ids
        val productIds = mutableListOf<String>()

        // Names and ids are appended in the same order, so a dropdown position maps to the same
        // index in both lists.
        if (showSuggestions) {

            // loop to excerpt names and ids of products
            for (zombie_ in searchProduct!!) {
                productNames += zombie_.name!!
                productIds += zombie_.productId!!
            }
            binding.emptySearch.visibility = View.GONE

            // initialize the suggestion adapter
            val searchAdapter = SearchSuggestionAdapter(context, LayoutIds.search_product, ArrayList(productNames))
            // Each response replaces the adapter, so only the latest suggestions are listed.
            binding.searchEdt.setAdapter(searchAdapter)

            // on item click action listener
            binding.searchEdt.onItemClickListener = SearchResultClickListener(context, productIds, productNames)
        }
    }

    /**
     * This method saves to db and opens category activity
     * @param searchKey is search Term
     * @param activity  activity whose resources will be used
     */
    fun startSearch(searchKey: String, activity: Activity) {
        // This works like saveAndOpenSearch but takes the term directly, for example the first
        // voice-recognition result.
        if (searchKey.isEmpty()) {
            Toast.makeText(activity, "Empty String", Toast.LENGTH_SHORT).show()
            return
        }

        val searchWord = SearchWord()
        searchWord.word = searchKey
        SearchHistoryDao.insert(activity, searchWord)
        launchActivity(CategoryActivity::class.java, {
            putExtra("search", searchKey)
        })
    }
}
