/*
 * Abstract data-binding base for a similar products card: it exposes the add-to-cart button, card,
 * product image, name, price, rating container, review status text and wishlist icon. A subclass
 * applies a ProductItem model and a ProductHandler2, storing them where getModel and getHandler
 * read them. The inflate methods take a parent and attach flag for use in lists, and a call
 * without a component uses DataBindingUtil's default component to inflate similar_products.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.ProductHandler2;
import lorvilia.opencart.mobikul.data.ProductItem;

public abstract class SimilarProductsBinding extends ViewDataBinding {

    public final MaterialButton addToCart;
    public final MaterialCardView cardView;
    public final ImageView productImage;
    public final TextView productName;
    public final TextView productPrice;
    public final RelativeLayout ratingContainer;
    public final TextView rrBottomReviewStatusVar;
    public final ImageView wishlistIcon;
    /**
     * Both are null until a subclass setter stores them, so callers of getModel or getHandler must
     * allow for null.
     */
    protected ProductHandler2 mHandler;
    protected ProductItem mModel;

    /**
     * Views are matched by position; the wishbutton parameter becomes the wishlistIcon field, so
     * callers look it up under that name.
     */
    protected SimilarProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     MaterialButton addToCart, MaterialCardView cardView, LinearLayout labelDiscountPercent,
                                     TextView labelDiscountPercentTv, TextView labelOutStock, ImageView productImage,
                                     RelativeLayout productImageLyt, LinearLayout productLabel, LinearLayout rrTop,
                                     TextView productName, TextView productPrice, RatingBar reviewRatingBar,
                                     RelativeLayout ratingContainer, RelativeLayout rrBottom, TextView rrBottomReviewCount,
                                     TextView rrBottomReviewCountVar, TextView rrBottomReviewStatus,
                                     TextView rrBottomReviewStatusVar, TextView rrBottomStarTv, RelativeLayout rrBottomView,
                                     TextView viewMore, ImageView wishbutton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCart = addToCart;
        this.cardView = cardView;
        this.productImage = productImage;
        this.productName = productName;
        this.productPrice = productPrice;
        this.ratingContainer = ratingContainer;
        this.rrBottomReviewStatusVar = rrBottomReviewStatusVar;
        this.wishlistIcon = wishbutton;
    }

    /**
     * Pass the list's parent with attachToRoot false so the parent's layout params apply and the
     * list adds the card.
     */
    public static SimilarProductsBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimilarProductsBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.similar_products, root, attachToRoot, component);
    }

    /**
     * A subclass must store the model in mModel so getModel returns what was last set.
     */
    public abstract void setModel(ProductItem model);

    public ProductItem getModel() {
        return mModel;
    }

    public ProductHandler2 getHandler() {
        return mHandler;
    }

    /**
     * A subclass must store the handler in mHandler so getHandler returns what was last set.
     */
    public abstract void setHandler(ProductHandler2 handler);
}
