/*
 * Abstract data-binding base for a wishlist row: the constructor keeps its text views, card,
 * thumbnail and action container in public final fields, and subclasses implement setHandlers and
 * setItem. getHandlers and getItem return the protected handlers and item fields directly, so they
 * are null until a subclass assigns them.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.handlers.GetWishlistHandler;
import lorvilia.opencart.mobikul.data.WishlistItem;

public abstract class WishlistItemBinding extends ViewDataBinding {
    protected WishlistItemBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView subtitleText, TextView priceText, CardView cardView, TextView availabilityText, LinearLayout linearLayout, ImageView thumbnail, TextView ratingText, TextView dateText, LinearLayout actionContainer) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.cardView = cardView;
        this.availabilityText = availabilityText;
        this.thumbnail = thumbnail;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.actionContainer = actionContainer;
    }

    /**
     * Abstract setters for the two bound variables; the protected fields below are where a
     * subclass can keep them for the getters.
     */
    public abstract void setHandlers(GetWishlistHandler getWishlistHandler);

    public abstract void setItem(WishlistItem wishlistItem);

    public final LinearLayout actionContainer;
    public final TextView availabilityText;
    public final CardView cardView;
    public final TextView dateText;
    /**
     * Returns the stored handler with no fallback, so callers must allow for null.
     */
    public GetWishlistHandler getHandlers() {
        return this.handlers;
    }

    protected GetWishlistHandler handlers;
    protected WishlistItem item;
    public final TextView priceText;
    public final TextView ratingText;
    public final TextView subtitleText;
    public final ImageView thumbnail;
    public final TextView titleText;

    public WishlistItem getItem() {
        return this.item;
    }

    /** The wishlist row's name for priceText: the regular price, struck through under a special. */
    public TextView getNewPrice() {
        return this.priceText;
    }
}
