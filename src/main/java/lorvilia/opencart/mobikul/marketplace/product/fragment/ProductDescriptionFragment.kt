/*
 * Hosts one language's product description form. onCreateView inflates the general layout, binds a
 * fresh ProductDescription model to it and stamps the model with ID. onViewCreated then copies any
 * detail given through setProductDescription into that model and rebinds it. setId must be called
 * before the view is created, because ID is lateinit and read there. setProductDescription must
 * come before onViewCreated to prefill the form.
 */
package lorvilia.opencart.mobikul.marketplace.product.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import lorvilia.opencart.mobikul.marketplace.databinding.FragmentGeneralBinding
import lorvilia.opencart.mobikul.marketplace.productdescription.ProductDescription
import lorvilia.opencart.mobikul.marketplace.description.ProductDescription as ProductDescriptionDetail

class ProductDescriptionFragment : Fragment() {

    private lateinit var mData: ProductDescription

    var position: Int = 0
    lateinit var ID: String

    private var productDescription: ProductDescriptionDetail? = null
    lateinit var fragmentGeneralBinding: FragmentGeneralBinding
        private set

    fun setProductDescription(productDescription: ProductDescriptionDetail) {
        this.productDescription = productDescription
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding has a public getter and a private setter. Reading it before this line runs
        // throws, because it is lateinit.
        fragmentGeneralBinding = FragmentGeneralBinding.inflate(LayoutInflater.from(context), container, false)
        mData = ProductDescription()
        fragmentGeneralBinding.model = mData
        mData.languageId = ID

        return fragmentGeneralBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each copied field is asserted non-null, so a detail with any null field throws here
        // instead of leaving the form partly filled.
        if(productDescription != null) {
            mData!!.description = productDescription?.description!!
            mData!!.productName = productDescription?.name!!
            mData!!.metaTagTitle = productDescription?.metaTitle!!
            mData!!.metaTagKeyDescription = productDescription?.metaDescription!!
            mData!!.metaTagKeywords = productDescription?.metaKeyword!!
            mData!!.productTag = productDescription?.tag!!
            mData!!.metaTagKeyDescription = productDescription?.metaDescription!!
            fragmentGeneralBinding.model = mData
        }

    }

    fun setId(id: String){
        this.ID = id
        "------->$ID"
    }
}
