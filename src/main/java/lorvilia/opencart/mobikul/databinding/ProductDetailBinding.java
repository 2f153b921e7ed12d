/*
 * Abstract ViewDataBinding base whose only member is a constructor. It forwards the binding
 * component, root view and count of observed local fields to ViewDataBinding. It also takes a long
 * fixed-order list of text views, rating bars, linear layouts, an image view, a horizontal scroll
 * view and a scroll view, and a subclass must match that order exactly when it calls this
 * constructor. No fields or binding logic are declared here.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailBinding extends ViewDataBinding {

    protected ProductDetailBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView specDetailsLayout, final TextView specList, final TextView mainImgIndicatorLeft, final RatingBar ratingBarProductSmall, final RatingBar indicatorRating, final RatingBar ratingBar, final TextView ratingUserName, final TextView ratingUserReview, final HorizontalScrollView childRecyclerView, final LinearLayout buttonLayout, final LinearLayout thumbnailImagesLayout, final TextView addWishListBtn, final TextView brandTitle, final TextView categoryTitle, final TextView defaultCurrencyPrice, final TextView detailTitle, final ImageView prImage, final TextView rating, final RatingBar ratingBarProduct, final LinearLayout buttonLayout2, final TextView addToCartButton, final TextView buyNowButton, final LinearLayout modelLayout, final LinearLayout bottomLayout, final TextView skuLabel, final LinearLayout buyLayout, final TextView modelName, final LinearLayout tagLayoutStock, final LinearLayout bottomLayout2, final LinearLayout bottomLayout3, final ScrollView mainLayout) {
        super(bindingComponent, root, localFieldCount);
    }

}
