/*
 * Shows a product's HTML description in a WebView inside a bottom sheet that onStart stretches to
 * the dialog's full height. The caller must pass the product with setProductDetail before the view
 * is created, because onCreateView renders straight away through renderDescription. Without a
 * product, or with a description shorter than two characters, an error text is shown instead. For
 * Arabic-language stores the HTML is wrapped in a right-to-left document.
 */
package lorvilia.opencart.mobikul.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.databinding.BottomSheetBinding
import lorvilia.opencart.mobikul.model.getproduct.ProductDetail

class DescriptionBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetBinding

    /**
     * Null until setProductDetail is called; read only once, while the view is created.
     */
    private var productDetail: ProductDetail? = null

    private fun renderDescription() {
        // A description must be at least 2 characters long. For example, "x" has length 1 and
        // shows errorTv, just as a null description does.
        if ((productDetail?.description != null) &&
                (productDetail?.description!!.length > 1)
        ) {
            // Any language code starting with "ar", such as "ar" or "ar-sa", takes the
            // right-to-left path.
            if ((MainActivity.homeData != null) &&
                    (MainActivity.homeData?.languages?.code?.startsWith("ar")!!)) {
                // The dir="rtl" attribute makes the WebView lay the text out right to left. A null
                // base URL means relative links in the description are not resolved against any
                // site.
                binding.webView.loadDataWithBaseURL(null, "<html dir=\"rtl\" lang=\"\"><body>" + productDetail?.description + "</body></html>", "text/html", "utf-8", null)
            } else {
                binding.webView.loadDataWithBaseURL(null, productDetail?.description!!, "text/html", "utf-8", null)
            }
        } else {
            binding.errorTv.visibility = View.VISIBLE
        }

    }

    fun setProductDetail(productDetail: ProductDetail) {
        this.productDetail = productDetail
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The locale is reapplied only when the host is ViewProductSimple, which is then treated
        // as a BaseActivity.
        if (isAdded) {
            if (activity is ViewProductSimple) {
                (activity as BaseActivity).setLocale()
            }
        }
        binding = BottomSheetBinding.inflate(LayoutInflater.from(activity), container, false)
        // The cross icon closes the sheet by dismissing the whole dialog.
        binding.toolbar.navigationIcon = AppCompatResources.getDrawable(activity!!, DrawableRes.cross)
        binding.toolbar.setNavigationOnClickListener {
            dialog?.dismiss()
        }
        binding.toolbar.title = activity?.getString(StringResources.description)
        renderDescription()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stretches the bottom sheet to the full height of the dialog.
     */
    override fun onStart() {
        val dialog = dialog
        // The height is set before super.onStart shows the dialog, so the sheet first lays out at
        // MATCH_PARENT. If the dialog or the sheet view is missing, the ?. chain leaves the height
        // unchanged.
        val bottomSheet: FrameLayout? = dialog?.findViewById(ViewIds.design_bottom_sheet)
        val layoutParams: ViewGroup.LayoutParams? = bottomSheet?.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        super.onStart()
    }
}
