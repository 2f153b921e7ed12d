/*
 * Abstract data-binding base for a product list item. The subclass constructor passes twenty
 * views, five of which become public final fields. A protected detailItem variable is also
 * declared, with no setter or getter here.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps only cardView, nameText, thumbnailImage, ratingText and priceText.
 */
public abstract class ProductItemBindingBase extends ViewDataBinding {

    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.TextView nameText;
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.TextView ratingText;
    public final android.widget.TextView priceText;
    /**
     * Protected, so a subclass can read and write it; it stays null until one does.
     */
    protected lorvilia.opencart.mobikul.data.DetailItem detailItem;

    /**
     * Arguments follow the layout's slot order, so cardView is the fourth view and priceText the
     * sixth. Swapping two views of the same type would still compile but store the wrong view.
     */
    protected ProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView badgeNewImage, android.widget.ImageView badgeSaleImage
        , android.widget.LinearLayout saleLayout, androidx.cardview.widget.CardView cardView
        , android.widget.TextView originalPriceText, android.widget.TextView priceText
        , android.widget.TextView discountText, android.widget.TextView nameText
        , android.widget.ImageView thumbnailImage, android.widget.RelativeLayout infoLayout
        , android.widget.LinearLayout cartLayout, android.widget.LinearLayout wishlistLayout
        , android.widget.LinearLayout compareLayout, android.widget.TextView ratingText
        , android.widget.RatingBar ratingBar, android.widget.RelativeLayout reviewLayout
        , android.widget.TextView reviewText, android.widget.TextView soldText
        , android.widget.LinearLayout viewLayout, android.widget.ImageView viewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.nameText = nameText;
        this.thumbnailImage = thumbnailImage;
        this.ratingText = ratingText;
        this.priceText = priceText;
    }
}
