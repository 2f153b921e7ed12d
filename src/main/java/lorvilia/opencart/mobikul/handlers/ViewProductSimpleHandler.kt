package lorvilia.opencart.mobikul.handlers

import android.content.Intent
import android.view.View
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.arcore.activities.ArActivity
import lorvilia.opencart.mobikul.data.ProductDetail2
import lorvilia.opencart.mobikul.fragment.DescriptionBottomSheet
import lorvilia.opencart.mobikul.fragment.ProductFeaturesSheet
import lorvilia.opencart.mobikul.model.getproduct.ProductDetail

/**
 * Clicks of the product page: add to cart, buy now, the AR view, quantity down/up, wishlist, share,
 * the description and features sheets, and the product image.
 */
class ViewProductSimpleHandler(private val activity: ViewProductSimple) {

    fun onAddToCartClick(view: View, productDetail: ProductDetail?) {
        if (productDetail != null) activity.addToCart(false)
    }

    fun onBuyNowClick(view: View, productDetail: ProductDetail?) {
        if (productDetail != null) activity.addToCart(true)
    }

    /** The AR card shows only where isAr is set: it opens the product's model in the AR view. */
    fun onArClick(productDetail: ProductDetail?) {
        if (productDetail == null) return
        activity.startActivity(Intent(activity, ArActivity::class.java)
                .apply(StartArActivityIntentInit(productDetail.name ?: "", productDetail.arLink ?: "")))
    }

    fun onPreviousClick(view: View, productDetail: ProductDetail?) {
        activity.changeQuantity(-1)
    }

    fun onNextClick(view: View, productDetail: ProductDetail?) {
        activity.changeQuantity(1)
    }

    fun onShareClick(view: View, productDetail: ProductDetail?) {
        if (productDetail == null) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, productDetail.name)
        intent.putExtra(Intent.EXTRA_TEXT, activity.productLink(productDetail))
        activity.startActivity(Intent.createChooser(intent, productDetail.name))
    }

    fun onWishlistClick(view: View, productDetail: ProductDetail?) {
        if (productDetail != null) activity.toggleWishlist(productDetail)
    }

    fun onDescriptionClick(view: View, productDetail: ProductDetail?) {
        if (productDetail == null) return
        val sheet = DescriptionBottomSheet()
        sheet.setProductDetail(productDetail)
        sheet.show(activity.supportFragmentManager, DescriptionBottomSheet::class.java.simpleName)
    }

    fun onFeatureClick(view: View, productDetail: ProductDetail?) {
        if (productDetail == null) return
        val sheet = ProductFeaturesSheet()
        sheet.setProductDetail(productDetail)
        sheet.show(activity.supportFragmentManager, ProductFeaturesSheet::class.java.simpleName)
    }

    /** The page shows no seller to call for the shop's own products. */
    fun onCallSellerClick(productDetail: ProductDetail?) {
    }

    fun onProductImageClick(view: View, productDetail: ProductDetail?) {
    }

    fun onProductImageClick(productDetail: ProductDetail2?) {
    }
}
