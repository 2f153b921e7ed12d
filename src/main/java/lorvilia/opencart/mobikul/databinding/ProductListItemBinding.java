/*
 * Binds one product row in a list. setItem, setHandler or setVariable store a DetailItem or a
 * ViewMoreHandler, set a dirty bit and request a rebind. executeBindings writes the name, prices,
 * image and wishlist drawable into the views. Four views get PositionClickListener instances built
 * with this binding and a fixed number, and onItemClick maps each number to a handler call.
 * Listeners are attached only on a full rebind (0x4); the data views update on an item change or a
 * full rebind.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ColorRes;
import lorvilia.opencart.mobikul.DrawableRes;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.dialog.ValidatorsKt;

/**
 * Fills and reads fields inherited from ViewMoreItemBinding (item, handler, card, image and the
 * text views) and serves as the click callback for its own listeners.
 */
public class ProductListItemBinding extends lorvilia.opencart.mobikul.databinding.ViewMoreItemBinding implements lorvilia.opencart.mobikul.ui.click.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two views without binding expressions slots 8 and 9 in the array that mapBindings
     * fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.product_layout, 8);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.ll_parent, 9);
    }
    // dirty bits: 0x1 item, 0x2 handler, 0x4 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.TextView titleView;
    /**
     * titleView and addToCartButton are taken from the bindings array here because they are not
     * passed to the superclass constructor.
     */
    private final android.widget.Button addToCartButton;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener holds a fixed number from 1 to 4, and onItemClick switches on that number.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings returns a 10-slot array (indices 0 to 9), which the private constructor casts
     * into views.
     */
    public ProductListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the view that mapBindings put in that slot; a mismatch fails at the
     * cast or binds the wrong view.
     */
    private ProductListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.addToCartButton = (android.widget.Button) bindings[7];
        this.addToCartButton.setTag(null);
        // Clears each mapped view's tag once the binding holds a reference to it.
        this.card.setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 2);
        mCallback3 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 3);
        mCallback1 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 1);
        mCallback4 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 4);
        // Replaces the initial -1 with 0x4 and schedules the first pass, which binds the data and
        // attaches the listeners.
        invalidateAll();
    }


    /**
     * Returns false for any variable other than BR.item and BR.handler; the cast throws if the
     * value has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((lorvilia.opencart.mobikul.data.DetailItem) variable);
        } else if (BR.handler == variableId) {
            setHandler((lorvilia.opencart.mobikul.handlers.ViewMoreHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the item, sets bit 0x1 under the lock, notifies BR.item observers and then requests a
     * rebind; in this order the pass reads the new item.
     */
    @Override
    public void setItem(lorvilia.opencart.mobikul.data.DetailItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in neither mask that executeBindings tests, so a new handler changes no view.
     * Clicks pick it up because onItemClick reads the field each time.
     */
    @Override
    public void setHandler(lorvilia.opencart.mobikul.handlers.ViewMoreHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Reads the handler and item when the click happens; a null handler makes the click do
     * nothing, and a null item is passed through.
     */
    @Override
    public final void onItemClick(int __flag, View view) {
        switch (__flag) {
            // 1 is the card and 2 is the image; both open the product.
            case 1: {
                // localize variables for thread safety
                lorvilia.opencart.mobikul.handlers.ViewMoreHandler handler = this.handler;
                lorvilia.opencart.mobikul.data.DetailItem item = this.item;

                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openProduct(view, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                lorvilia.opencart.mobikul.handlers.ViewMoreHandler handler = this.handler;
                lorvilia.opencart.mobikul.data.DetailItem item = this.item;

                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openProduct(view, item);
                }
                break;
            }
            // 3 is arrowIcon, which calls addToWishlist; 4 is the add-to-cart button.
            case 3: {
                // localize variables for thread safety
                lorvilia.opencart.mobikul.handlers.ViewMoreHandler handler = this.handler;
                lorvilia.opencart.mobikul.data.DetailItem item = this.item;

                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.addToWishlist(view, item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                lorvilia.opencart.mobikul.handlers.ViewMoreHandler handler = this.handler;
                lorvilia.opencart.mobikul.data.DetailItem item = this.item;

                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.addToCart(view, item);
                }
                break;
            }
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so bits set while this pass runs schedule
     * another pass instead of being dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemThumb = null;
        java.lang.String itemTitle = null;
        lorvilia.opencart.mobikul.data.DetailItem item = this.item;
        android.graphics.drawable.Drawable arrowIconAndroidViewViewDrawableWishlistSelectedItemWishlistIsTrueWishlistV3Unselected = null;
        java.lang.Boolean itemWishlist = null;
        int subtitleTextAndroidColorColorLightGrayColorV3PriceColor = 0;
        int titleViewViewGone = 0;
        java.lang.String itemObjectString = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemObjectStringR1Pcustom = null;
        java.lang.String itemObjectStringR1 = null;
        boolean itemWishlistBooleanTrue = false;
        boolean itemObjectStringR1Boolean = false;
        java.lang.String itemObjectStringR1Pcustom1 = null;
        boolean itemObjectStringR1Boolean1 = false;

        // Mask 0x5 covers item (0x1) and full rebind (0x4). Example: flags of 0x2 from setHandler
        // give 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0, so the pass writes nothing.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null item leaves every local null, so the text and image sources are null and the
            // wishlist flag unboxes to false.
            if (item != null) {
                // itemThumb holds the formatted special price and itemTitle the image's dominant
                // colour; both are passed on below.
                itemThumb = item.getFormattedSpecial();
                itemTitle = item.getDominantColor();
                itemObjectString = item.getName();
                itemSubtitle = item.getPrice();
                itemObjectStringR1Pcustom = item.getThumb();
                itemWishlist = item.getWishlistStatus();
                itemObjectStringR1 = item.getSpecial();
            }


            // safeUnbox treats a null wishlist status as false.
            itemWishlistBooleanTrue = ViewDataBinding.safeUnbox(itemWishlist);
            // hasSpecialPrice on the special price decides the visibility of titleView and
            // priceText and the colour of subtitleText.
            itemObjectStringR1Boolean = ValidatorsKt.hasSpecialPrice(itemObjectStringR1);
            // The text for priceText comes from getSpecialPriceText, given the special price, the
            // formatted special price and the regular price.
            itemObjectStringR1Pcustom1 = ValidatorsKt.getSpecialPriceText(itemObjectStringR1, itemThumb, itemSubtitle);
            itemObjectStringR1Boolean1 = ValidatorsKt.hasSpecialPrice(itemObjectStringR1);
        if((dirtyFlags & 0x5L) != 0) {
            if(itemWishlistBooleanTrue) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(itemObjectStringR1Boolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(itemObjectStringR1Boolean1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // wishlist_selected when the status is true, wishlist_v3_unselected otherwise.
        arrowIconAndroidViewViewDrawableWishlistSelectedItemWishlistIsTrueWishlistV3Unselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowIcon.getContext(), ((itemWishlistBooleanTrue) ? (DrawableRes.wishlist_selected) : (DrawableRes.wishlist_v3_unselected)));
        // Example: if hasSpecialPrice is true, the regular price in subtitleText turns light_gray
        // and titleView and priceText are shown. If it is false, subtitleText uses v3_price_color
        // and both are GONE.
        subtitleTextAndroidColorColorLightGrayColorV3PriceColor = ((itemObjectStringR1Boolean) ? (ViewDataBinding.getColorFromResource(subtitleText, ColorRes.light_gray)) : (ViewDataBinding.getColorFromResource(subtitleText, ColorRes.v3_price_color)));
        titleViewViewGone = ((itemObjectStringR1Boolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleView.setVisibility(titleViewViewGone);
            ImageLoader.loadImageWithColor(this.image, itemObjectStringR1Pcustom, itemTitle);
            TextViewBindingAdapter.setText(this.titleText, itemObjectString);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            this.subtitleText.setTextColor(subtitleTextAndroidColorColorLightGrayColorV3PriceColor);
            // subtitleText is made visible on each item pass.
            this.subtitleText.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.priceText, itemObjectStringR1Pcustom1);
            this.priceText.setVisibility(titleViewViewGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowIconAndroidViewViewDrawableWishlistSelectedItemWishlistIsTrueWishlistV3Unselected);
        }
        // Only invalidateAll sets 0x4, so listeners are attached on the first pass and after a
        // full invalidation, not on each setItem.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addToCartButton.setOnClickListener(mCallback4);
            this.card.setOnClickListener(mCallback1);
            this.image.setOnClickListener(mCallback2);
            this.arrowIcon.setOnClickListener(mCallback3);
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * True while any bit is set, including 0x2 from setHandler, until the next pass clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Overwrites pending bits with 0x4; 0x4 is in the 0x5 mask, so the next pass rebinds the data
     * as well as the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
