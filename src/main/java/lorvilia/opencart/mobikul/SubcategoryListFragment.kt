/*
 * Shows a list of Category items in a two-column grid of SubCategoryAdapter cells. newInstance
 * stores the list in a companion field shared by every instance and then builds the fragment.
 * onActivityCreated reads that field after onCreateView has inflated the binding. newInstance must
 * therefore run first, and a later call replaces the list that any recreated instance shows.
 */
package lorvilia.opencart.mobikul

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.adapter.SubCategoryAdapter
import lorvilia.opencart.mobikul.databinding.SubcategoryFragmentBinding
import lorvilia.opencart.mobikul.model.subcategoryModel.Category

class SubcategoryListFragment : Fragment() {

    private lateinit var mBinding: SubcategoryFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val baseView: RecyclerView = mBinding.recyclerView
        // The host activity must be a Subcategory, or this cast throws ClassCastException.
        val subcategory = activity as Subcategory
        if (isAdded) {
            val list = categories
            // With no stored list, the view is left without an adapter or layout manager.
            if (list != null) {
                baseView.adapter = SubCategoryAdapter(list, activity!!)
                baseView.layoutManager = GridLayoutManager(activity!!,2)
            }
        }
        baseView.isSelected = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SubcategoryFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private var categories: ArrayList<Category>? = null

        fun newInstance(categories: ArrayList<Category>): SubcategoryListFragment {
            SubcategoryListFragment.categories = categories
            return SubcategoryListFragment()
        }
    }

}
