/*
 * Binds a product card: it maps the card's views into five slots, shows the product name and a
 * wishlist icon picked from the product's wishlist status, and sends clicks on the image, title
 * and wishlist icon into one callback. A dirty-flag mask guarded by the instance lock records
 * pending work. invalidateAll sets the mask and requests a rebind, and executeBindings takes and
 * clears it, then updates views outside the lock. Clicks read the product and handler at click
 * time, not at bind time.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.DrawableRes;
import lorvilia.opencart.mobikul.ViewIds;

public class ProductCardBindingImpl extends ProductCardBinding implements lorvilia.opencart.mobikul.ui.click.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only this view is looked up by id, and it lands in slot 4; slots 0 to 3 are found
        // through the layout's binding tags.
        sViewsWithIds.put(ViewIds.firstItem, 4);
    }

    /**
     * -1L sets every bit, including 0x2 and 0x4, so hasPendingBindings starts true.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.ImageView wishlistIcon;
    private final android.view.View.OnClickListener titleClickListener;
    private final android.view.View.OnClickListener wishlistClickListener;
    private final android.view.View.OnClickListener imageClickListener;

    public ProductCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views sit in their slots, and setRootTag then records this
        // binding on the root view.
        this.cardView.setTag(null);
        this.wishlistIcon = (android.widget.ImageView) bindings[3];
        this.wishlistIcon.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.titleClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 2);
        this.wishlistClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 3);
        this.imageClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. executeBindings reinstalls the listeners only when
                // this bit is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable field ever marks this binding dirty, which matches
        // the local field count of 0 passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step keeps bits set by a concurrent
        // invalidateAll for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        java.lang.Boolean productWishlist = null;
        lorvilia.opencart.mobikul.model.gethomepage.Product product = this.mProduct;
        android.graphics.drawable.Drawable wishlistDrawable = null;

        // 0x6 is 0x2 | 0x4, so this block runs for bit 0x2 or for a full rebind. Right after
        // invalidateAll the mask is 0x4, and 0x4 & 0x6 = 4, so it runs.
        if ((dirtyFlags & 0x6L) != 0) {
                if (product != null) {
                    productWishlist = product.getWishlist_status();
                    productName = product.getName();
                }

                // safeUnbox maps a null Boolean to false. With a null product, productWishlist
                // stays null, inWishlist is false, the unselected icon is chosen and the title
                // gets null text.
                boolean inWishlist = ViewDataBinding.safeUnbox(productWishlist);
            if((dirtyFlags & 0x6L) != 0) {
                if(inWishlist) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // selected or unselected wishlist icon, depending on the product's wishlist state
                wishlistDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.wishlistIcon.getContext(),
                    inWishlist ? DrawableRes.wishlist_selected : DrawableRes.wishlist_v3_unselected);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.wishlistIcon, wishlistDrawable);
            this.titleView.setText(productName);
        }
        // Listeners are reinstalled only on a full rebind; a pass with only bit 0x2 leaves them as
        // they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.wishlistIcon.setOnClickListener(wishlistClickListener);
            this.imageView.setOnClickListener(imageClickListener);
            this.titleView.setOnClickListener(titleClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The product may be null here and is handed to the handler unchanged; a null handler
        // makes the click do nothing.
        lorvilia.opencart.mobikul.model.gethomepage.Product product = this.mProduct;
        lorvilia.opencart.mobikul.handlers.ProductHandler handler = this.mHandler;
        boolean handlerJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                        handler.onProductClick(callbackArg_0, product);
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                        handler.onWishlistClick(callbackArg_0, product);
                }
                break;
            }
            // The image click reaches the same onProductClick as the title click.
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                        handler.onProductClick(callbackArg_0, product);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
