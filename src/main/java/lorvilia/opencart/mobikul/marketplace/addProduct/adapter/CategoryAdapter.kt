/*
 * Lists categories for a product with a checkbox on each, and lets a tap on a category fetch that
 * category's children from the server. The adapter's context must be the Links activity, because
 * checked state is read from its list of chosen category ids and fetched children are handed back
 * through its showCategories. A row tap reaches loadCategories through CategorySelectionHandler
 * and the CategorySelectListener created here. The request runs asynchronously through Retrofit.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Links
import lorvilia.opencart.mobikul.marketplace.category.Category2 as Category
import lorvilia.opencart.mobikul.marketplace.category.CategoryResponse
import lorvilia.opencart.mobikul.marketplace.model.product.recursivecategory.RecurisveCategory as RecursiveCategory
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.CategorySelectionHandler
import lorvilia.opencart.mobikul.marketplace.binding.AddProductChooseCategoryBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.NetworkInterface
import lorvilia.opencart.mobikul.networkManager.NetworkManager

class CategoryAdapter(
    mContext: Context,
    categories: ArrayList<RecursiveCategory>
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    val mContext: Context = mContext
    private val categories: ArrayList<RecursiveCategory> = categories

    class CategoryViewHolder(val binding: AddProductChooseCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(AddProductChooseCategoryBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = categories[position]
        holder.binding.setData(data)
        // Both branches set the checkbox, so a recycled row never keeps the checked state of the
        // category it showed before; a row is checked only when its categoryId is in the
        // activity's chosen list.
        if ((this.mContext as Links).getCategories()!!.contains(data.categoryId)) {
            holder.binding.checkbox.isChecked = true
        } else {
            holder.binding.checkbox.isChecked = false
        }

        // A new handler is made on each bind, and its listener turns the id it receives into a
        // request for that category's children.
        holder.binding.setHandler(CategorySelectionHandler(mContext, object : CategorySelectListener {
            override fun getId(id: String) {
                loadCategories(id)
            }
        }))
        holder.binding.executePendingBindings()
    }

    private fun loadCategories(id: String) {
        var retrofitClient = NetworkManager.RetrofitClient.getClient(mContext)
        val networkInterface: NetworkInterface? = retrofitClient?.create(NetworkInterface::class.java)
        val call: Call<CategoryResponse>? = networkInterface?.categoryFilter(id)
        call?.enqueue(object : Callback<CategoryResponse> {
            override fun onResponse(call: Call<CategoryResponse>?, response: Response<CategoryResponse>?) {
                // A missing body, a missing category list or an empty list leaves the screen as it
                // is. Otherwise each returned category becomes a RecursiveCategory built from its
                // name, id and count, in server order, and the whole list goes to showCategories
                // in one call.
                if (response?.body()?.categories == null) return
                if (response?.body()!!.categories!!.size != 0) {
                    val rtn = ArrayList<RecursiveCategory>()
                    val categoryList = response?.body()?.categories
                    if (categoryList != null) {
                        for (category: Category in categoryList) {
                            rtn.add(
                                RecursiveCategory(
                                    category.name,
                                    category.categoryId, category.count!!
                                )
                            )
                        }
                    }
                    (mContext as Links).showCategories(rtn)
                }
            }

            override fun onFailure(call: Call<CategoryResponse>?, t: Throwable?) {}
        })
    }

    /**
     * Carries a category id from the row handler back to this adapter.
     */
    interface CategorySelectListener {
        fun getId(id: String)
    }

}
