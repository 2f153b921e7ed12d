/*
 * Abstract data-binding base for one cart row: it inflates the item_cart layout and exposes its
 * image, text, quantity and container views as public final fields set once in the constructor. A
 * subclass supplies setHandlers and setItem, which feed the protected handlers and item fields
 * that getHandlers and getItem read back. Both getters return null until a subclass has stored a
 * value. The quantity getters return the same view objects as the quantityText, thumbnailIcon and
 * removeIcon fields.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.CartHandler;
import lorvilia.opencart.mobikul.data.CartItem;

public abstract class CartItemBinding extends ViewDataBinding {
    protected CartItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView productImage, RelativeLayout relativeLayout, TextView title, ImageView innerImage, LinearLayout outerLayout, LinearLayout container, ImageView middleImage, LinearLayout actionsContainer, TextView priceText, ImageView removeIcon, TextView quantityText, TextView subtotalText, EditText quantityInput, LinearLayout bottomLayout, TextView labelText, TextView skuText, ImageView thumbnailIcon, TextView shippingText, CardView cardView, TextView totalText) {
        super(bindingComponent, view, localFieldCount);
        this.productImage = productImage;
        this.title = title;
        this.container = container;
        this.actionsContainer = actionsContainer;
        this.priceText = priceText;
        this.removeIcon = removeIcon;
        this.quantityText = quantityText;
        this.subtotalText = subtotalText;
        this.quantityInput = quantityInput;
        this.skuText = skuText;
        this.thumbnailIcon = thumbnailIcon;
        this.shippingText = shippingText;
        this.cardView = cardView;
        this.totalText = totalText;
    }

    /**
     * Inflates item_cart with no parent and without attaching it, so the caller must add the
     * returned binding's root view to a container itself. The cast holds only if that layout
     * produces a CartItemBinding.
     */
    @Deprecated
    public static CartItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (CartItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.item_cart, null, false, bindingComponent);
    }

    /**
     * Delegates to the deprecated overload with the process-wide default DataBindingComponent, so
     * both overloads build the row the same way.
     */
    public static CartItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandlers(CartHandler cartHandler);

    public abstract void setItem(CartItem cartItem);

    public final LinearLayout actionsContainer;
    public final CardView cardView;
    public final LinearLayout container;
    public final ImageView productImage;
    protected CartHandler handlers;
    protected CartItem item;
    public final EditText quantityInput;
    public final TextView quantityText;
    public final ImageView removeIcon;
    public final TextView priceText;
    public final TextView shippingText;
    public final TextView skuText;
    public final TextView subtotalText;
    public final ImageView thumbnailIcon;
    public final TextView title;
    public final TextView totalText;

    public CartItem getItem() {
        return item;
    }

    public CartHandler getHandlers() {
        return handlers;
    }

    /** The quantity of the row. */
    public TextView getQty() {
        return quantityText;
    }

    /** The "+" beside the quantity. */
    public ImageView getAddQty() {
        return thumbnailIcon;
    }

    /** The "-" beside the quantity. */
    public ImageView getSubQty() {
        return removeIcon;
    }
}
