/*
 * Abstract data-binding base for a product page. A subclass constructor passes in more than eighty
 * views and an included product-detail binding, and this class keeps a subset of them as public
 * final fields. Some views are stored under a second name as well, so pairs such as
 * productNameText and originalPriceText point to the very same object. The included binding is
 * registered as a contained binding, and two variables, a product detail and a handler, sit in
 * protected fields filled through abstract setters.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewProductSimpleBindingBase extends ViewDataBinding {

    public final android.widget.TextView brandText;
    public final android.widget.TextView priceText;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.ImageView shareIcon;
    public final androidx.viewpager.widget.ViewPager imagePager;
    public final android.widget.TextView specialPriceText;
    public final android.widget.TextView originalPriceText;
    public final android.widget.RelativeLayout discountLayout;
    public final android.widget.LinearLayout customOptionLL;
    public final android.widget.LinearLayout reviewLayout;
    public final android.widget.TextView reviewCountText;
    public final android.widget.LinearLayout optionsLayout;
    public final android.widget.TextView stockText;
    public final android.widget.RelativeLayout quantityLayout;
    public final android.widget.LinearLayout cartLayout;
    public final android.widget.TextView quantityText;
    public final android.widget.TextView addToCartText;
    /**
     * A nested binding for an included layout rather than a view; optionLayout points to this same
     * binding object.
     */
    public final lorvilia.opencart.mobikul.databinding.ProductDetailBinding3 productDetailInclude;
    public final android.widget.LinearLayout wishlistLayout;
    public final android.widget.TextView wishlistText;
    public final android.widget.TextView sellerText;
    public final android.widget.ImageView wishlistIcon;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView shippingText;
    public final android.widget.TextView taxText;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.RatingBar reviewRatingBar;
    public final android.widget.TextView weightText;
    public final android.widget.TextView requiredFieldTV;
    public final android.widget.LinearLayout reviewContainer;
    public final android.widget.LinearLayout reviewGuest;
    public final android.widget.LinearLayout tagsLayout;
    public final android.widget.TextView tagsText;
    public final android.widget.LinearLayout relatedLayout;
    public final android.widget.TextView relatedText;
    /**
     * Also exposed as shareImage, which is the same ImageView.
     */
    public final android.widget.ImageView backIcon;
    public final android.widget.TextView skuText;
    public final android.widget.TextView modelText;
    public final android.view.View toolbar;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ScrollView contentScroll;
    public final android.widget.LinearLayout loadingContainer;
    /**
     * Also exposed as nextText.
     */
    public final android.widget.TextView errorText;
    // The names the subclass binds, on the views it passes in these positions.
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * container refers to the discountLayout RelativeLayout, so changing its visibility or
     * children changes the discount layout.
     */
    public final android.widget.RelativeLayout container;
    public final lorvilia.opencart.mobikul.databinding.ProductDetailBinding3 optionLayout;
    /**
     * Each of these eight names is a second reference to a stored view: manufacturerText to
     * brandText, buyNowText to shippingText, featureText to tagsText, nextText to errorText,
     * previousText to reviewCountText, modelLabel to skuText, productNameText to originalPriceText
     * and rewardText to sellerText.
     */
    public final android.widget.TextView manufacturerText, buyNowText, featureText, nextText, previousText, modelLabel, productNameText, rewardText;
    /**
     * productImage is the wishlistIcon view and shareImage is the backIcon view, so an image or
     * listener set through one name applies to both.
     */
    public final android.widget.ImageView productImage, shareImage;
    /**
     * Protected, so the subclass and classes in this package can read them. Both start null, and
     * no getter is declared here.
     */
    protected lorvilia.opencart.mobikul.model.getproduct.ProductDetail productDetail;
    protected lorvilia.opencart.mobikul.handlers.ViewProductSimpleHandler handler;

    /**
     * Arguments follow the layout's slot order, and many neighbours share a type. Passing two
     * TextViews or LinearLayouts in the wrong order would compile yet store the wrong view, and
     * the alias fields would carry the same mix-up.
     */
    protected ViewProductSimpleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bannerLayout, android.widget.TextView brandText, android.widget.TextView priceText
        , com.google.android.material.appbar.AppBarLayout appBar, android.widget.ImageView shareIcon, android.widget.LinearLayout addToWishlistLayout
        , android.widget.LinearLayout compareLayout, android.widget.LinearLayout buyNowLayout, android.widget.TextView oldPriceText
        , android.widget.TextView taxInfoText, android.widget.TextView availabilityText, android.widget.RatingBar starsRatingBar
        , android.widget.RatingBar ratingBarSmall, android.widget.RatingBar ratingBarLarge, android.widget.TextView ratingCountText
        , android.widget.RelativeLayout headerLayout, androidx.viewpager.widget.ViewPager imagePager, android.widget.TextView specialPriceText
        , android.widget.TextView originalPriceText, android.widget.TextView soldText, android.widget.RelativeLayout discountLayout
        , android.widget.LinearLayout customOptionLL, android.widget.LinearLayout reviewLayout, android.widget.LinearLayout wishlistContainer
        , android.widget.TextView reviewCountText, android.widget.LinearLayout optionsLayout, android.widget.LinearLayout discountContainer
        , android.widget.TextView stockText, android.widget.HorizontalScrollView thumbnailScroll, android.widget.RelativeLayout quantityLayout
        , android.widget.LinearLayout cartLayout, android.widget.TextView quantityText, android.widget.LinearLayout optionsContainer
        , android.widget.TextView optionLabelText, android.widget.TextView optionValueText, android.widget.TextView addToCartText
        , android.widget.TextView stockInfoText, lorvilia.opencart.mobikul.databinding.ProductDetailBinding3 productDetailInclude
        , android.widget.LinearLayout wishlistLayout, android.widget.LinearLayout extraInfoLayout, android.widget.TextView wishlistText
        , android.widget.TextView extraInfoText, android.widget.TextView sellerText, android.widget.LinearLayout certificateLayout
        , android.widget.ImageView wishlistIcon, android.widget.TextView descriptionText, android.widget.TextView shippingText
        , android.widget.TextView taxText, android.widget.RatingBar ratingBar, android.widget.RatingBar reviewRatingBar
        , android.widget.LinearLayout warrantyLayout, android.widget.TextView warrantyText, android.widget.LinearLayout returnLayout
        , android.widget.TextView weightText, android.widget.TextView requiredFieldTV, android.widget.LinearLayout reviewContainer
        , android.widget.LinearLayout reviewGuest, android.widget.LinearLayout tagsLayout, android.widget.TextView returnText
        , android.widget.TextView tagsText, android.widget.LinearLayout relatedLayout, android.widget.LinearLayout reviewsLayout
        , android.widget.TextView relatedText, android.widget.TextView reviewsText, android.widget.ImageView backIcon
        , android.widget.LinearLayout questionLayout, android.widget.LinearLayout questionContainer, android.widget.TextView questionText
        , android.widget.LinearLayout answerLayout, android.widget.TextView answerText, android.widget.LinearLayout contactLayout
        , android.widget.TextView skuText, android.widget.TextView contactText, android.widget.TextView modelText
        , android.widget.LinearLayout mapLayout, android.widget.RelativeLayout videoLayout, android.widget.LinearLayout videoContainer
        , android.view.View toolbar, android.widget.LinearLayout footerLayout, android.widget.TextView footerText
        , android.widget.TextView copyrightText, android.widget.ProgressBar progressBar, android.widget.ScrollView contentScroll
        , android.widget.LinearLayout loadingContainer, android.widget.TextView errorText) {
        // This must be the first statement. Every field below is final, so each is assigned
        // exactly once in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandText = brandText;
        this.priceText = priceText;
        this.appBar = appBar;
        this.shareIcon = shareIcon;
        this.imagePager = imagePager;
        this.specialPriceText = specialPriceText;
        this.originalPriceText = originalPriceText;
        this.discountLayout = discountLayout;
        this.customOptionLL = customOptionLL;
        this.reviewLayout = reviewLayout;
        this.reviewCountText = reviewCountText;
        this.optionsLayout = optionsLayout;
        this.stockText = stockText;
        this.quantityLayout = quantityLayout;
        this.cartLayout = cartLayout;
        this.quantityText = quantityText;
        this.addToCartText = addToCartText;
        this.productDetailInclude = productDetailInclude;
        // setContainedBinding gets the already stored include binding, so this line must stay after the assignment
        // above. Moving it earlier would pass null.
        setContainedBinding(this.productDetailInclude);
        this.wishlistLayout = wishlistLayout;
        this.wishlistText = wishlistText;
        this.sellerText = sellerText;
        this.wishlistIcon = wishlistIcon;
        this.descriptionText = descriptionText;
        this.shippingText = shippingText;
        this.taxText = taxText;
        this.ratingBar = ratingBar;
        this.reviewRatingBar = reviewRatingBar;
        this.weightText = weightText;
        this.requiredFieldTV = requiredFieldTV;
        this.reviewContainer = reviewContainer;
        this.reviewGuest = reviewGuest;
        this.tagsLayout = tagsLayout;
        this.tagsText = tagsText;
        this.relatedLayout = relatedLayout;
        this.relatedText = relatedText;
        this.backIcon = backIcon;
        this.skuText = skuText;
        this.modelText = modelText;
        // Stored as a plain View, so callers needing toolbar methods must cast it.
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.contentScroll = contentScroll;
        this.loadingContainer = loadingContainer;
        this.errorText = errorText;
        // The alias assignments read the constructor parameters, not the fields, so they do not
        // depend on the order of the assignments above; appBarLayout and appBar end up as one
        // object.
        this.appBarLayout = appBar;
        this.container = discountLayout;
        // optionLayout names the same include binding already passed to setContainedBinding.
        this.optionLayout = productDetailInclude;
        this.manufacturerText = brandText;
        this.buyNowText = shippingText;
        this.featureText = tagsText;
        // With nextText aliasing errorText, text shown through nextText appears in the error text
        // view, and hiding one hides the other.
        this.nextText = errorText;
        this.previousText = reviewCountText;
        this.modelLabel = skuText;
        // productNameText and originalPriceText are one TextView. Setting a product name and an
        // original price through these two names writes to the same view, and the later call wins.
        this.productNameText = originalPriceText;
        this.rewardText = sellerText;
        this.productImage = wishlistIcon;
        this.shareImage = backIcon;
    }
    /**
     * Storing the value and any rebinding are up to the subclass, since this class keeps no dirty
     * flags.
     */
    public abstract void setProductDetail(lorvilia.opencart.mobikul.model.getproduct.ProductDetail productDetail);
    /**
     * As with setProductDetail, the subclass decides how the handler is stored and bound.
     */
    public abstract void setHandler(lorvilia.opencart.mobikul.handlers.ViewProductSimpleHandler handler);
}
