/*
 * Shows the categories handed in before display. setCategories stores the list. onCreateView
 * inflates choose_category and gives its RecyclerView a vertical LinearLayoutManager and a
 * CategoryAdapter over that list. The adapter is built once per view, so the list it shows is
 * whichever one was set before the view was created.
 */
package lorvilia.opencart.mobikul.marketplace.product.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import lorvilia.opencart.mobikul.databinding.ChooseCategoryBinding
import lorvilia.opencart.mobikul.marketplace.addProduct.adapter.CategoryAdapter
import lorvilia.opencart.mobikul.marketplace.model.product.recursivecategory.RecurisveCategory as RecursiveCategory

class ChooseCategoryFragment : Fragment() {

    private var recyclerView: RecyclerView? = null
    private var categories: ArrayList<RecursiveCategory> = ArrayList()

    private var binding: ChooseCategoryBinding? = null

    /**
     * This swaps the reference, not the contents. If called after the view exists, the current
     * adapter keeps the old list.
     */
    fun setCategories(categories: ArrayList<RecursiveCategory>) {
        this.categories = categories
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.choose_category, container, false)
        recyclerView = binding!!.recyclerView
        // context!! throws if the fragment is not attached when the view is created.
        recyclerView!!.layoutManager = LinearLayoutManager(context!!)
        recyclerView!!.adapter = CategoryAdapter(
            context!!,
            categories
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
