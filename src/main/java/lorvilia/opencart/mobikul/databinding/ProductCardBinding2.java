/*
 * Keeps public references to a product card's views: the add button, card, label, rating, price
 * and title texts, and images. It declares bindable product and handler variables that a subclass
 * fills through setProduct and setHandler.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.data.CategoryModel;
import lorvilia.opencart.mobikul.handlers.CategoryActivityHandler;

/**
 * Base for a product card in a category list, bound from a CategoryModel with a
 * CategoryActivityHandler.
 */
public abstract class ProductCardBinding2 extends ViewDataBinding   {

    // variables
    @Bindable
    protected CategoryModel product;
    @Bindable
    protected CategoryActivityHandler handler;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView reviewText;
    @NonNull
    public final Button addButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout labelLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final TextView specialPrice;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView imageView;
    /**
     * Nineteen views are accepted but only twelve are stored. container, discountText,
     * linearLayout, rateLayout, reviewRating, shortDescription and wishlist are dropped, so
     * callers cannot reach them through this class.
     */
    protected ProductCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Button addButton
        , @NonNull CardView cardView
        , @NonNull RelativeLayout container
        , @NonNull TextView discountText
        , @NonNull TextView titleText
        , @NonNull TextView priceText
        , @NonNull TextView specialPrice
        , @NonNull ImageView imageView
        , @NonNull RelativeLayout labelLayout
        , @NonNull LinearLayout linearLayout
        , @NonNull RelativeLayout rateLayout
        , @NonNull TextView countText
        , @NonNull RatingBar ratingBar
        , @NonNull RatingBar reviewRating
        , @NonNull TextView reviewText
        , @NonNull TextView shortDescription
        , @NonNull TextView storeName
        , @NonNull ImageView badgeImage
        , @NonNull ImageView wishlist
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.cardView = cardView;
        this.labelLayout = labelLayout;
        this.countText = countText;
        // ratingBar and reviewRating are adjacent and share a type, and only the first is kept.
        // Swapping them at the call site compiles but exposes the wrong bar.
        this.ratingBar = ratingBar;
        this.storeName = storeName;
        this.specialPrice = specialPrice;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.imageView = imageView;
        // Many TextView parameters share a type, so a wrong order still compiles. priceText is the
        // sixth view argument and reviewText the fifteenth.
        this.priceText = priceText;
        this.reviewText = reviewText;
    }
    /**
     * Both setters accept null, and storing and rebinding are left to the concrete subclass.
     */
    public abstract void setProduct(@Nullable CategoryModel product);
    public abstract void setHandler(@Nullable CategoryActivityHandler handler);

}
