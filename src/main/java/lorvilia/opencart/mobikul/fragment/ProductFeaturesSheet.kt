/*
 * Shows a product's attribute groups in a full-height bottom sheet: the caller stores a
 * ProductDetail through setProductDetail, and onCreateView turns it into either a RecyclerView of
 * feature groups or a centred message when there are none. A cross icon in the toolbar dismisses
 * the dialog.
 */
package lorvilia.opencart.mobikul.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lorvilia.opencart.mobikul.ColorRes
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.adapter.FeatureAdapter
import lorvilia.opencart.mobikul.databinding.DetailFeatureBinding
import lorvilia.opencart.mobikul.data.FeatureList
import lorvilia.opencart.mobikul.model.getproduct.ProductDetail

class ProductFeaturesSheet : BottomSheetDialogFragment() {

    private var productDetail : ProductDetail? = null
    private lateinit var binding: DetailFeatureBinding

    /**
     * Must be called before the sheet's view is created; otherwise onCreateView adds neither the
     * list nor the empty message, and the container stays blank.
     */
    fun setProductDetail(data : ProductDetail){
        productDetail = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DetailFeatureBinding.inflate(inflater, container, false)
        binding.toolbar.navigationIcon = AppCompatResources.getDrawable(activity!!, DrawableRes.cross)

        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog?.dismiss()
            }
        })

        binding.toolbar.title = activity?.getString(StringResources.features)
        productDetail?.let {
            populateFeatures(it)
        }
        return binding.root
    }

    @SuppressLint("ResourceAsColor")
    private fun populateFeatures(productDetail: ProductDetail) {
        val views = binding.featureList
        // A null attributeGroups throws here, and so does a null attribute list, name or text
        // further down; only an empty group list leads to the message branch.
        if (productDetail.attributeGroups!!.size != 0) {
            val mRecyclerView = RecyclerView(activity!!)
            val mFeatureAdapter: FeatureAdapter
            val mLayoutManager: RecyclerView.LayoutManager
            val detailslist = ArrayList<FeatureList>()
            for (i in productDetail.attributeGroups!!.indices) {
                val mName = ArrayList<String>()
                val mValue = ArrayList<String>()
                // Names and values are kept as two parallel lists with matching indexes, so a
                // group Memory with one attribute RAM of 8GB becomes FeatureList(Memory, [RAM],
                // [8GB]).
                for (j in productDetail.attributeGroups!![i].attribute!!.indices) {
                    mName.add(productDetail.attributeGroups!![i].attribute!![j].name!!)
                    mValue.add(productDetail.attributeGroups!![i].attribute!![j].text!!)
                }
                detailslist.add(FeatureList(productDetail.attributeGroups!![i].name, mName, mValue))
            }
            mFeatureAdapter = FeatureAdapter(activity!!, detailslist)
            mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mRecyclerView.adapter = mFeatureAdapter
            mRecyclerView.layoutManager = mLayoutManager
            // The list is built in code and appended to the featureList container from the layout.
            views.addView(mRecyclerView)
        } else {
            val textView = TextView(activity)
            textView.text = activity!!.resources.getString(StringResources.no_feature_available)
            textView.setTextColor(ContextCompat.getColor(activity!!, ColorRes.gray))
            // textSize takes scaled pixels, but setPadding below takes raw pixels, so the padding
            // does not scale with screen density.
            textView.textSize = 16F
            textView.setPadding(20, 20, 20, 20)
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            textView.layoutParams = params
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            views.addView(textView)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        // Let the bottom sheet take the full height
        val bottomSheet: FrameLayout? = dialog?.findViewById(ViewIds.design_bottom_sheet)
        // Changed before super.onStart, which shows the dialog, so the sheet is laid out at this
        // height when it first appears; if the sheet view is not found, nothing changes.
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        super.onStart()
    }

}
