/*
 * Runs the link-picking steps of adding a marketplace product on top of the Links screen: a
 * category fetch that switches that screen into category-picking mode, three full-screen search
 * dialogs for downloads, filters and related products that refill a list as the user types, and a
 * final submit. Every public method treats the given Context as the Links activity and reads its
 * state through it. The downloads, categories, filters and related ids it holds are only turned
 * into JSON arrays when submitProduct builds the request. All network results come back through
 * Retrofit callbacks, and each dialog's list adapter is given that dialog.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.upload

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Links
import lorvilia.opencart.mobikul.marketplace.addProduct.adapter.LinksDialogAdapter
import lorvilia.opencart.mobikul.marketplace.addProduct.adapter.OptionAdapter
import lorvilia.opencart.mobikul.marketplace.adapter.DownloadAdapter
import lorvilia.opencart.mobikul.marketplace.binding.AddProductOptionsDialogBinding
import lorvilia.opencart.mobikul.marketplace.binding.LinksBinding
import lorvilia.opencart.mobikul.marketplace.catalog.DownloadList
import lorvilia.opencart.mobikul.marketplace.catalog.FilterList
import lorvilia.opencart.mobikul.marketplace.catalog.ProductList2
import lorvilia.opencart.mobikul.marketplace.category.CategoryResponse
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.marketplace.networkManager.NetworkInterface
import lorvilia.opencart.mobikul.marketplace.model.product.recursivecategory.RecurisveCategory as RecursiveCategory
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.networkManager.NetworkManager

/**
 * The context must be the Links activity, since methods cast it to Links or Activity and throw
 * ClassCastException otherwise; binding is used only to mark the category row when submitting with
 * no category chosen.
 */
class ProductOptionsDialogs(
    val context: Context,
    private val binding: LinksBinding
) {

    /**
     * Stays null until submitProduct finds no category selected, and is then fetched from the
     * system service on each such attempt.
     */
    private var vibrator: Vibrator? = null

    // ---- converts the id sets chosen in Links into JSON arrays for the request ----
    private fun downloadIdsToJson(links: Links): JSONArray =
        JSONArray(links.getDownloads()!!.map { it.toString() })

    /**
     * Called twice in submitProduct, once to check for an empty selection and once for the
     * request, so both see whatever Links holds at that moment.
     */
    private fun categoryIdsToJson(links: Links): JSONArray =
        JSONArray(links.getCategories()!!.map { it.toString() })

    private fun filterIdsToJson(links: Links): JSONArray =
        JSONArray(links.getFilters()!!.map { it.toString() })

    private fun relatedIdsToJson(links: Links): JSONArray =
        JSONArray(links.getRelated()!!.map { it.toString() })

    /*----------------------load categories----------------------*/
    fun loadCategories() {
        // Each step is a safe call, so if getClient or create yields null, no request is sent and
        // nothing is shown.
        val retrofit = NetworkManager.RetrofitClient.getClient(context)
        val networkInterface: NetworkInterface? = retrofit?.create(NetworkInterface::class.java)
        // The literal "0" is passed through as the categoryFilter argument.
        val responseBodyCall: Call<CategoryResponse>? = networkInterface?.categoryFilter("0")
        responseBodyCall?.enqueue(object : Callback<CategoryResponse?> {
            override fun onResponse(
                call: Call<CategoryResponse?>,
                response: Response<CategoryResponse?>
            ) {
                // A null body or null category list returns early and leaves the screen as it was.
                val list = response.body()?.categories ?: return
                // An empty list also returns early, so the screen is only switched when there is
                // something to choose.
                if (list.isEmpty()) return

                // Switches Links from its main container to the category container, shows the save
                // menu item and retitles the screen before handing over the list.
                val links = context as Links
                links.menu?.findItem(R.id.save)?.isVisible = true
                links.getBinding().container.visibility = View.GONE
                links.getBinding().categoriesContainer.visibility = View.VISIBLE
                links.setTitle(context.getString(R.string.choose_category))

                // Each category keeps its name, id and count; count!! throws NullPointerException
                // if any entry arrives without a count.
                val recursiveCategories = list.mapTo(ArrayList<RecursiveCategory>()) { p ->
                    RecursiveCategory(p.name, p.categoryId, p.count!!)
                }
                links.showCategories(recursiveCategories)
            }

            override fun onFailure(call: Call<CategoryResponse?>, t: Throwable) {
                // Falls back to the throwable's toString when it has no localized message, so the
                // toast is never empty for lack of one.
                Toast.makeText(context, t.localizedMessage ?: t.toString(), Toast.LENGTH_LONG).show()
            }
        })
    }

    /*----------------------load downloads dialog----------------------*/
    fun showDownloadDialog() {
        val downloadDialog = Dialog(context)
        val dialogBinding = AddProductOptionsDialogBinding.inflate(LayoutInflater.from(context))
        downloadDialog.setContentView(dialogBinding.root)
        dialogBinding.title.text = context.getString(R.string.downloads)
        dialogBinding.addOption.hint = context.getString(R.string.downloads)
        // The dialog window is stretched to the full screen in both directions; the filter and
        // related dialogs do the same.
        downloadDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Unlike the filter and related-product searches, the download search has no minimum
        // length. Every edit sends a request, including one for empty text, and only a response
        // for the text currently typed replaces the list.
        dialogBinding.addOption.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                MarketplaceRequests.downloadFilter2(context, query, object : Callback<DownloadList> {
                    // Failures are ignored, so the list keeps whatever it showed last.
                    override fun onFailure(call: Call<DownloadList>, t: Throwable) {
                    }

                    override fun onResponse(call: Call<DownloadList>, response: Response<DownloadList>) {
                        // Drops stale replies: if the user typed "ab" then "abc" and the reply for
                        // "ab" comes back after that, it is discarded because the field now reads
                        // "abc".
                        if (query != dialogBinding.addOption.text.toString()) return
                        if (response.body() == null) return
                        // A body without a downloads list throws on !!; an empty list returns, so
                        // the previous results stay on screen.
                        val list = response.body()?.downloads!!
                        if (list.isEmpty()) return

                        // A fresh adapter and layout manager replace the old ones on every
                        // accepted reply, rather than updating the existing list.
                        val marketplaceAdapter2 = DownloadAdapter(context, response.body()?.downloads!!, downloadDialog)
                        dialogBinding.optionRecyclerview.layoutManager =
                            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        dialogBinding.optionRecyclerview.adapter = marketplaceAdapter2
                    }
                })
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        downloadDialog.show()
    }

    /*----------------------load filter dialog----------------------*/
    fun showFilterDialog() {
        val filterDialog = Dialog(context)
        val dialogBinding = AddProductOptionsDialogBinding.inflate(LayoutInflater.from(context))
        filterDialog.setContentView(dialogBinding.root)
        dialogBinding.title.text = context.getString(R.string.filter)
        dialogBinding.addOption.hint = context.getString(R.string.filter)
        filterDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialogBinding.addOption.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Needs at least three characters: "ab" sends nothing, "abc" sends a request.
                // Replies are not compared with the current text, so the last one to arrive sets
                // the list.
                if (s.toString().length > 2) {
                    //search autoComplete
                    MarketplaceRequests.fetchFilterNames(context, s.toString(), object : Callback<FilterList> {
                        override fun onFailure(call: Call<FilterList>, t: Throwable) {
                            // Failures are only logged, and the list is left unchanged.
                            t.printStackTrace()
                        }

                        override fun onResponse(call: Call<FilterList>, response: Response<FilterList>) {
                            if (response.body() == null) return
                            // A missing filters list throws on !!; an empty one returns and keeps
                            // the earlier results.
                            val list = response.body()?.filters!!
                            if (list.isEmpty()) return

                            val optionAdapter = OptionAdapter(context, response.body()?.filters!!, filterDialog)
                            dialogBinding.optionRecyclerview.layoutManager =
                                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            dialogBinding.optionRecyclerview.adapter = optionAdapter
                        }
                    })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        filterDialog.show()
    }

    /*----------------------load related Products dialog----------------------*/
    fun showRelatedProductsDialog() {
        val relatedProductDialog = Dialog(context)
        val dialogBinding = AddProductOptionsDialogBinding.inflate(LayoutInflater.from(context))
        relatedProductDialog.setContentView(dialogBinding.root)
        dialogBinding.title.text = context.getString(R.string.related_products)
        dialogBinding.addOption.hint = context.getString(R.string.related_products)
        relatedProductDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialogBinding.addOption.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Same three-character minimum as the filter search, with replies applied in
                // arrival order.
                if (s.toString().length > 2) {
                    //search autoComplete
                    MarketplaceRequests.getRelatedProductFilter(
                        context, s.toString(),
                        object : Callback<ProductList2> {
                            override fun onResponse(call: Call<ProductList2>, response: Response<ProductList2>) {
                                if (response.body() == null) return
                                // A missing products list throws on !!; an empty one leaves the
                                // previous list in place.
                                val list = response.body()?.products!!
                                if (list.isEmpty()) return

                                val productAdapter = LinksDialogAdapter(context, response.body()?.products!!, relatedProductDialog)
                                dialogBinding.optionRecyclerview.layoutManager =
                                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                dialogBinding.optionRecyclerview.adapter = productAdapter
                            }

                            // Failures are ignored without logging, and the list is left as it
                            // was.
                            override fun onFailure(call: Call<ProductList2>, t: Throwable) {
                            }
                        })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        relatedProductDialog.show()
    }

    /*-------------------------Add Product Last Sequence of Addition Process--------------------------*/
    fun submitProduct() {
        // Dismisses the loading dialog, then closes the activity only when a body came back with
        // error 0; a missing body or any other code shows the server message in a toast.
        val errorCallback = object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                DialogManager.dismissDialog()
                val baseModel = response.body()
                if (baseModel != null && baseModel.error == 0) {
                    (context as Activity).finish()
                } else {
                    Toast.makeText(context, baseModel?.message, Toast.LENGTH_LONG).show()
                }
            }

            // Failures are only logged.
            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                t.printStackTrace()
            }
        }

        // The manufacturer id is read from the tag on manufactureAuto, and becomes an empty string
        // when no tag is set.
        val links = context as Links
        val id = links.getBinding().manufactureAuto.tag?.toString() ?: ""

        val categoryJSON = categoryIdsToJson(links)
        // At least one category is required: with none, the request is not sent, and the category
        // row instead gets the req_tab background, a 200 ms vibration and the shake animation.
        if (categoryJSON.length() == 0) {
            binding.let {
                it.llCategory.background =
                    ContextCompat.getDrawable(context, R.drawable.req_tab)
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator?.vibrate(200)
                it.llCategory.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.shake
                    )
                )
            }
        } else {
            // The loading dialog shown here is dismissed in the callback's onResponse.
            DialogManager.getInstance().showLoadingDialog(context)
            // The request key comes from the static Links.getTag rather than from this instance.
            val requestKey = Links.getTag()

            // Arguments go in the order key, "1", the typed manufacturer text, its id, then
            // categories, filters, related products and downloads; the callback is wrapped in
            // ErrorCallback before being passed on.
            MarketplaceRequests.sendManufacturerLink(
                context,
                requestKey,
                "1",
                links.getBinding().manufactureAuto.text.toString(),
                id,
                categoryIdsToJson(links), // JSONArray
                filterIdsToJson(links), // JSONArray
                relatedIdsToJson(links), // JSONArray
                downloadIdsToJson(links), // JSONArray
                ErrorCallback(errorCallback, context)
            )
        }
    }
}
