/*
 * Loads the home-page data each time the view is created and turns its categories into rows. The
 * adapter is given the categories list in onCreateView, so it sees every reload through that
 * shared list. A failure offers a retry dialog that calls loadCategories again.
 */
package lorvilia.opencart.mobikul.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.adapter.SubcategoryV3Adapter
import lorvilia.opencart.mobikul.data.CategoryModel
import lorvilia.opencart.mobikul.databinding.SubCategoryBinding2
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel
import lorvilia.opencart.mobikul.networkManager.ApiClient

/**
 * The categories tab of the home screen's bottom bar: a card for each top category. A category
 * with sub-categories opens them (Subcategory), the others their product list.
 */
class SubCategoryV3Theme : Fragment() {

    lateinit var binding: SubCategoryBinding2
    /**
     * Shared by reference with the adapter; it is only ever cleared and refilled, and then the
     * whole list is refreshed.
     */
    val categories = ArrayList<CategoryModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SubCategoryBinding2.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = SubcategoryV3Adapter(categories, requireContext())
        loadCategories()
        return binding.root
    }

    private fun loadCategories() {
        ApiClient.getHomePageData(requireContext(), object : Callback<HomeDataModel> {
            override fun onResponse(call: Call<HomeDataModel>, response: Response<HomeDataModel>) {
                // A missing body keeps the previous rows, while a body without categories clears
                // them all.
                val body = response.body() ?: return
                categories.clear()
                body.categories?.forEach {
                    // The picture falls back from image to thumb to an empty string, so a null
                    // image with thumb "t.png" gives "t.png"; a null childStatus counts as having
                    // no sub-categories.
                    categories.add(CategoryModel(it.path, it.name, it.image ?: it.thumb ?: "", it.dominantColor, it.childStatus == true))
                }
                // The reply can arrive after the fragment is detached; the list is still refilled
                // then, but the view is refreshed only while the fragment is added.
                if (isAdded) binding.recyclerView.adapter?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<HomeDataModel>, t: Throwable) {
                // requireContext throws once the fragment is detached, so a failure that arrives
                // late is ignored.
                if (!isAdded) return
                AlertDialog.Builder(requireContext())
                    .setMessage(t.localizedMessage)
                    .setPositiveButton(StringResources.retry) { _, _ -> if (isAdded) loadCategories() }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        })
    }
}
