/*
 * Binds one wishlist row. The constructor maps ten views, with the root card at slot 0. setItem
 * and setHandlers store their variable, set dirty bits 0x1 and 0x2, and request a rebind.
 * executeBindings takes and clears the flags under the lock. Only when the item bit is set and an
 * item exists does it write the name, price, special price, stock and thumbnail into the views.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.data.WishlistItem;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.handlers.GetWishlistHandler;

/**
 * One wishlist product (layout item_my_wishlist): image, name, price, special price and stock;
 * titleText is the move-to-cart action and subtitleText the remove action, which the
 * GetWishlistHandler wires when it is attached.
 */
public class WishlistItemBindingImpl extends WishlistItemBinding {

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 0x3.
     */
    private long mDirtyFlags = -1L;

    public WishlistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private WishlistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts follows the base class constructor's parameters; bindings[0] is
        // the root CardView.
        super(bindingComponent, root, 0, (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[4],
            (CardView) bindings[0], (TextView) bindings[6], (LinearLayout) bindings[1], (ImageView) bindings[2],
            (TextView) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[7]);
        // Clears the tag on each of the ten mapped views, the root included.
        for (int i = 0; i < 10; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 is the item bit 0x1 plus the handlers bit 0x2, so both variables count as
            // changed.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The generated BR ids choose the setter; any other id returns false to tell the caller
        // that this layout has no such variable.
        if (BR.item == variableId) {
            setItem((WishlistItem) variable);
            return true;
        }
        if (BR.handlers == variableId) {
            setHandlers((GetWishlistHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandlers(GetWishlistHandler getWishlistHandler) {
        this.handlers = getWishlistHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handlers);
        // requestRebind asks for executeBindings to run later instead of updating the views here.
        super.requestRebind();
    }

    @Override
    public void setItem(WishlistItem wishlistItem) {
        this.item = wishlistItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means that a setter called during the view
            // updates sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishlistItem model = item;
        // With flags of 0x2 only (handlers changed) or a null item, the whole block is skipped and
        // the views keep their old text.
        if ((dirtyFlags & 0x1L) != 0 && model != null) {
            dateText.setText(model.getName());
            priceText.setText(model.getPrice());
            // The special is shown only when it is non-null and non-empty: "" hides it, "$5.00"
            // shows it.
            boolean special = model.getFormattedSpecial() != null && !model.getFormattedSpecial().isEmpty();
            ratingText.setText(model.getFormattedSpecial());
            ratingText.setVisibility(special ? View.VISIBLE : View.GONE);
            availabilityText.setText(model.getStock());
            // Passes the item's dominant color along with the thumbnail address.
            ImageLoader.loadImageWithColor(thumbnail, model.getThumb(), model.getDominantColor());
        }
    }
}
