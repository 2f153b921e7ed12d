/*
 * Binds one cart line and routes its four taps to a CartHandler. Setters store the item or
 * handler, mark a dirty bit and request a rebind. executeBindings writes the item's texts and
 * loads its thumbnail with Glide when the item bit or the full-rebind bit is set. It attaches the
 * four PositionClickListeners only on the full rebind. Each listener carries an id from 1 to 4,
 * which onItemClick maps to remove, wishlist, add quantity and subtract quantity, using the
 * handler held at tap time.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.data.CartItem;
import lorvilia.opencart.mobikul.handlers.CartHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

/**
 * Binding of item_cart: a cart line's image, name, model, price, quantity with "+" and "-", line
 * total and its option rows. Taps: title (delete icon) removes the line, totalText (wishlist icon)
 * moves it to the wishlist, "+" and "-" change the quantity. Dirty bits: 0x1 item, 0x2 handlers,
 * 0x4 full rebind.
 */
public class CartItemBindingImpl extends CartItemBinding implements PositionClickListener.ItemClickCallback {

    private long mDirtyFlags = -1L;
    /**
     * These ids are the switch cases in onItemClick, so changing one means changing the other.
     */
    private final View.OnClickListener removeListener = new PositionClickListener(this, 1);
    private final View.OnClickListener wishlistListener = new PositionClickListener(this, 2);
    private final View.OnClickListener addListener = new PositionClickListener(this, 3);
    private final View.OnClickListener subListener = new PositionClickListener(this, 4);

    public CartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }

    private CartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout lacks are passed as null, so the matching base fields stay null and
        // this class never touches them.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) null, (TextView) bindings[2],
            (ImageView) null, (LinearLayout) null, (LinearLayout) null, (ImageView) null,
            (LinearLayout) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6],
            (TextView) bindings[7], (EditText) null, (LinearLayout) null, (TextView) null, (TextView) bindings[8],
            (ImageView) bindings[9], (TextView) null, (CardView) bindings[0], (TextView) bindings[10]);
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((CartItem) variable);
        } else if (BR.handlers == variableId) {
            setHandlers((CartHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandlers(@Nullable CartHandler cartHandler) {
        // No view depends on the handler bit. It only keeps hasPendingBindings true until the next
        // pass, since onItemClick reads handlers at tap time.
        this.handlers = cartHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable CartItem cartItem) {
        this.item = cartItem;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartItem item = this.item;
        // Mask 0x5 is the item bit or the full-rebind bit, so a handler change alone leaves the
        // texts as they are. With a null item nothing here runs, and the views keep whatever the
        // previous item put in them.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            title.setText(item.getName());
            skuText.setText(item.getModel());
            priceText.setText(item.getPrice());
            quantityText.setText(item.getQuantity());
            subtotalText.setText(item.getTotal());
            // A null or empty thumbnail URL clears any Glide load on the view and removes the
            // drawable, so the view does not keep the previous item's picture.
            if (item.getThumb() != null && !item.getThumb().isEmpty()) {
                Glide.with(productImage.getContext()).load(item.getThumb()).into(productImage);
            } else {
                Glide.clear(productImage);
                productImage.setImageDrawable(null);
            }
        }
        // Listeners are set once per full rebind. They look up the handler when tapped, so they
        // need not change when setHandlers runs.
        if ((dirtyFlags & 0x4L) != 0) {
            title.setOnClickListener(removeListener);
            totalText.setOnClickListener(wishlistListener);
            thumbnailIcon.setOnClickListener(addListener);
            removeIcon.setOnClickListener(subListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // With no handler the tap is dropped; an id outside 1 to 4 matches no case and does
        // nothing.
        CartHandler handler = handlers;
        if (handler == null) return;
        switch (position) {
            case 1:
                handler.onClickRemove(view);
                break;
            case 2:
                handler.onClickWishlist(view);
                break;
            case 3:
                handler.onClickAddQty(view);
                break;
            case 4:
                handler.onClickSubQty(view);
                break;
        }
    }
}
