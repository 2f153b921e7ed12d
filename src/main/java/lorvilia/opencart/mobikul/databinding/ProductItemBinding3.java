/*
 * Binds one product row. A DetailItem and a MainActivityHandler arrive through setItem, setHandler
 * or setVariable; each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then writes the name, prices, image, wishlist drawables and badge visibility into the views. Six
 * views get PositionClickListener instances built with this binding and a fixed number, and
 * onItemClick switches on that number. mDirtyFlags is shared between the setters and
 * executeBindings and is guarded by synchronizing on the binding.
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
 * Fills and reads fields inherited from MainActivityBinding (item, handler, card, titleText and
 * the other bound views) and acts as the click callback for its own listeners.
 */
public class ProductItemBinding3 extends MainActivityBinding implements lorvilia.opencart.mobikul.ui.click.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two views that carry no binding expressions slots 11 and 12 in the array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.product_layout, 11);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.ll_main, 12);
    }
    // dirty bits: 0x2 item, 0x4 handler, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.Button addToCartButton;
    private final android.widget.TextView priceView;
    private final android.widget.ImageView wishlistIcon;
    private final android.widget.ImageView shareIcon;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener holds a fixed number from 1 to 6, and onItemClick switches on that number.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root and returns a 13-slot array (indices 0 to 12), which the private
     * constructor casts into views.
     */
    public ProductItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the view that mapBindings put in that slot; a mismatch fails at the
     * cast or binds the wrong view.
     */
    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears each mapped view's tag once the binding holds a reference to it.
        this.bannerLayout.setTag(null);
        this.addToCartButton = (android.widget.Button) bindings[10];
        this.addToCartButton.setTag(null);
        this.card.setTag(null);
        this.icon.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.shareIcon = (android.widget.ImageView) bindings[9];
        this.shareIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.wishlistIcon = (android.widget.ImageView) bindings[5];
        this.wishlistIcon.setTag(null);
        this.arrowIcon.setTag(null);
        // Associates this binding with the root view, so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 5);
        mCallback1 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 1);
        mCallback6 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 6);
        mCallback2 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 2);
        mCallback3 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 3);
        mCallback4 = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 4);
        // Replaces the initial -1 with the full-rebind bit 0x8 and schedules the first pass, which
        // binds the data and attaches listeners.
        invalidateAll();
    }


    /**
     * Returns true only for BR.item and BR.handler, so a caller can tell whether this layout
     * declares the variable; a value of the wrong type throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((lorvilia.opencart.mobikul.data.DetailItem) variable);
        } else if (BR.handler == variableId) {
            setHandler((lorvilia.opencart.mobikul.handlers.MainActivityHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the item before setting the bit and requesting the rebind, so the pass that runs
     * reads the new item. It also notifies observers of BR.item.
     */
    @Override
    public void setItem(lorvilia.opencart.mobikul.data.DetailItem Item) {
        this.item = Item;
        synchronized(this) {
            // executeBindings() tests this bit together with 0x8 (mask 0xa), so a new item recomputes every
            // value derived from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setHandler(lorvilia.opencart.mobikul.handlers.MainActivityHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x4 is tested nowhere in executeBindings(). The handler is read again on each click, so
            // replacing it needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Reads the handler and item at click time, so a click uses the latest values even if no pass
     * has run since they were set. With a null handler the click does nothing; a null item is
     * passed through as it is.
     */
    @Override
    public final void onItemClick(int __flag, View view) {
        switch (__flag) {
            // 1 is the card and 3 is the icon; both open the product.
            case 1: {
                // localize variables for thread safety
                lorvilia.opencart.mobikul.handlers.MainActivityHandler handler = this.handler;
                lorvilia.opencart.mobikul.data.DetailItem item = this.item;

                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.openProduct(view, item);
                }
                break;
            }
            // 2 is bannerLayout; viewMore takes only the view.
            case 2: {
                // localize variables for thread safety
                lorvilia.opencart.mobikul.handlers.MainActivityHandler handler = this.handler;

                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.viewMore(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                lorvilia.opencart.mobikul.handlers.MainActivityHandler handler = this.handler;
                lorvilia.opencart.mobikul.data.DetailItem item = this.item;

                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.openProduct(view, item);
                }
                break;
            }
            // 4 (arrowIcon) and 5 (shareIcon) both call addToWishlist.
            case 4: {
                // localize variables for thread safety
                lorvilia.opencart.mobikul.handlers.MainActivityHandler handler = this.handler;
                lorvilia.opencart.mobikul.data.DetailItem item = this.item;

                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.addToWishlist(view, item);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                lorvilia.opencart.mobikul.handlers.MainActivityHandler handler = this.handler;
                lorvilia.opencart.mobikul.data.DetailItem item = this.item;

                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.addToWishlist(view, item);
                }
                break;
            }
            // 6 is the add-to-cart button.
            case 6: {
                // localize variables for thread safety
                lorvilia.opencart.mobikul.handlers.MainActivityHandler handler = this.handler;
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
     * Copies and clears mDirtyFlags under the lock, so bits that a setter sets while this pass
     * runs schedule another pass instead of being dropped. Bit 0x2 or 0x8 recomputes and writes
     * the item values; 0x8 alone attaches the listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemThumb = null;
        android.graphics.drawable.Drawable shareIconAndroidViewViewDrawableWishlistSelectedItemWishlistIsTrueWishlistishv3ProductPage = null;
        java.lang.String itemTitle = null;
        // Read once into a local, so every value in this pass comes from the same item.
        lorvilia.opencart.mobikul.data.DetailItem item = this.item;
        android.graphics.drawable.Drawable arrowIconAndroidViewViewDrawableWishlistSelectedItemWishlistIsTrueWishlistishv3ProductPage = null;
        java.lang.Boolean itemWishlist = null;
        int itemPriceVisibilityIntValueGone = 0;
        java.lang.String itemObjectString = null;
        java.lang.String itemSubtitle = null;
        int subtitleTextAndroidColorColorLightGrayV3PriceColor = 0;
        java.lang.String itemObjectStringR1Pcustom = null;
        java.lang.Boolean itemInStock = null;
        int wishlistViewVisibilityViewGone = 0;
        java.lang.String itemObjectStringR1 = null;
        boolean itemWishlistBooleanTrue = false;
        boolean itemInStockBooleanTrue = false;
        boolean itemObjectStringR1Boolean = false;
        java.lang.String itemObjectStringR1Pcustom1 = null;
        boolean itemObjectStringR1Boolean1 = false;

        // Mask 0xa is item (0x2) or full rebind (0x8). Example: after setItem alone the flags are
        // 0x2, and 0x2 & 0xa = 0x2, so the data views update but the 0x8 listener block is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null item every local stays null, so the text and image sources are null and
            // both unboxed flags become false.
            if (item != null) {
                // These locals hold: itemThumb the formatted special price, itemTitle the image's
                // dominant colour, itemSubtitle the regular price, itemInStock the AR badge flag.
                itemThumb = item.getFormattedSpecial();
                itemWishlist = item.getWishlistStatus();
                itemTitle = item.getDominantColor();
                itemObjectString = item.getName();
                itemSubtitle = item.getPrice();
                itemObjectStringR1Pcustom = item.getThumb();
                itemInStock = item.isAr();
                itemObjectStringR1 = item.getSpecial();
            }


            // safeUnbox turns a null Boolean into false, so a missing wishlist status or AR flag
            // counts as false.
            itemWishlistBooleanTrue = ViewDataBinding.safeUnbox(itemWishlist);
            itemInStockBooleanTrue = ViewDataBinding.safeUnbox(itemInStock);
            itemObjectStringR1Boolean = ValidatorsKt.isPositiveNumber(itemObjectStringR1);
            // The text for priceText comes from defaultIfNotPositive, given the special price, the
            // formatted special price and the regular price.
            itemObjectStringR1Pcustom1 = ValidatorsKt.defaultIfNotPositive(itemObjectStringR1, itemThumb, itemSubtitle);
            itemObjectStringR1Boolean1 = ValidatorsKt.isPositiveNumber(itemObjectStringR1);
        if((dirtyFlags & 0xaL) != 0) {
            if(itemWishlistBooleanTrue) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(itemInStockBooleanTrue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(itemObjectStringR1Boolean) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(itemObjectStringR1Boolean1) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


        // The arrow and share icons get the same drawable: wishlist_selected when the status is
        // true, wishlishv3_product_page otherwise. Each drawable is resolved with its own view's
        // context.
        arrowIconAndroidViewViewDrawableWishlistSelectedItemWishlistIsTrueWishlistishv3ProductPage = androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowIcon.getContext(), ((itemWishlistBooleanTrue) ? (DrawableRes.wishlist_selected) : (DrawableRes.wishlishv3_product_page)));
        shareIconAndroidViewViewDrawableWishlistSelectedItemWishlistIsTrueWishlistishv3ProductPage = androidx.appcompat.content.res.AppCompatResources.getDrawable(shareIcon.getContext(), ((itemWishlistBooleanTrue) ? (DrawableRes.wishlist_selected) : (DrawableRes.wishlishv3_product_page)));
        // wishlistIcon (the AR badge) is shown only when isAr is true.
        wishlistViewVisibilityViewGone = ((itemInStockBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // This one value, from isPositiveNumber on the special price, sets the visibility of both
        // priceView and priceText.
        itemPriceVisibilityIntValueGone = (((itemObjectStringR1Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        // Example: when the special price passes isPositiveNumber, the regular price in
        // subtitleText turns light_gray and priceView and priceText are shown. Otherwise
        // subtitleText uses v3_price_color and both are GONE.
        subtitleTextAndroidColorColorLightGrayV3PriceColor = ((itemObjectStringR1Boolean) ? (ViewDataBinding.getColorFromResource(subtitleText, ColorRes.light_gray)) : (ViewDataBinding.getColorFromResource(subtitleText, ColorRes.v3_price_color)));
        }
        // Only invalidateAll sets 0x8, so setItem never reattaches the listeners; this works
        // because the callbacks read the current item on each click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bannerLayout.setOnClickListener(mCallback2);
            this.addToCartButton.setOnClickListener(mCallback6);
            this.shareIcon.setOnClickListener(mCallback5);
            this.card.setOnClickListener(mCallback1);
            this.icon.setOnClickListener(mCallback3);
            this.arrowIcon.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.priceView.setVisibility(itemPriceVisibilityIntValueGone);
            this.wishlistIcon.setVisibility(wishlistViewVisibilityViewGone);
            // shareIcon shows the wishlist drawable, not a share image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.shareIcon, shareIconAndroidViewViewDrawableWishlistSelectedItemWishlistIsTrueWishlistishv3ProductPage);
            // Loads the thumb into icon and passes along the dominant colour held in itemTitle.
            ImageLoader.loadImageWithColor(this.icon, itemObjectStringR1Pcustom, itemTitle);
            TextViewBindingAdapter.setText(this.titleText, itemObjectString);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            this.subtitleText.setTextColor(subtitleTextAndroidColorColorLightGrayV3PriceColor);
            // subtitleText is made visible on every item pass, whether or not there is a special
            // price.
            this.subtitleText.setVisibility(android.view.View.VISIBLE);
            TextViewBindingAdapter.setText(this.priceText, itemObjectStringR1Pcustom1);
            this.priceText.setVisibility(itemPriceVisibilityIntValueGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowIconAndroidViewViewDrawableWishlistSelectedItemWishlistIsTrueWishlistishv3ProductPage);
        }
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * True while any bit is set, including 0x4 from setHandler, until executeBindings clears them.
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
     * Overwrites pending bits with 0x8 rather than adding to them; 0x8 is in the 0xa mask, so the
     * next pass still re-derives the item values as well as attaching the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
