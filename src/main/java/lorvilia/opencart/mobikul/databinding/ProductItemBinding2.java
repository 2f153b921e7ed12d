/*
 * Concrete binding for a product card that extends SimilarProductsBinding and handles its own
 * clicks. setModel sets dirty bit 1, setHandler bit 2 and invalidateAll bit 4. executeBindings
 * copies and clears the flags under the lock; on bit 1 or 4 it derives the name, prices, price
 * colour, discount visibility and overlay visibility from the ProductItem and writes them, and on
 * bit 4 it attaches three click listeners. Each listener reports an id to onItemClick, which reads
 * the current handler and model and calls the handler method for that id, so a handler change
 * needs no view update.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ColorRes;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.dialog.ValidatorsKt;
import lorvilia.opencart.mobikul.handlers.ProductHandler2;
import lorvilia.opencart.mobikul.data.ProductItem;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class ProductItemBinding2 extends SimilarProductsBinding implements PositionClickListener.ItemClickCallback {
    public ProductItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 23 slots: 0 to 7 are the tagged views (0 is the card root, 2 the overlay image kept only
        // in this class), and 8 to 22 are the views registered by id in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, includes, viewsWithIds));
    }

    private ProductItemBinding2(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (MaterialButton) boundViews[7], (MaterialCardView) boundViews[0], (LinearLayout) boundViews[15], (TextView) boundViews[22], (TextView) boundViews[10], (ImageView) boundViews[1], (RelativeLayout) boundViews[9], (LinearLayout) boundViews[17], (LinearLayout) boundViews[18], (TextView) boundViews[3], (TextView) boundViews[5], (RatingBar) boundViews[21], (RelativeLayout) boundViews[8], (RelativeLayout) boundViews[13], (TextView) boundViews[11], (TextView) boundViews[20], (TextView) boundViews[19], (TextView) boundViews[4], (TextView) boundViews[16], (RelativeLayout) boundViews[12], (TextView) boundViews[14], (ImageView) boundViews[6]);
        this.dirtyFlags = -1;
        // Clears the binding tags on the views that mapBindings located by tag; the views found by
        // id are left untouched.
        this.addToCart.setTag(null);
        this.cardView.setTag(null);
        this.productImage2 = (ImageView) boundViews[2];
        this.productImage2.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        this.productPrice.setTag(null);
        this.rrBottomReviewStatusVar.setTag(null);
        this.wishlistIcon.setTag(null);
        setRootTag(view);
        // Ids 1, 2 and 3 belong to the card, the wishlist icon and the add-to-cart button, as
        // wired in executeBindings and dispatched in onItemClick.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        this.thirdClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind and is the only bit that attaches the click listeners. It
            // also satisfies the model mask 5, so every model-derived view is written too.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((ProductItem) variable);
        } else if (BR.handler == variableId) {
            setHandler((ProductHandler2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(ProductHandler2 productHandler2) {
        this.mHandler = productHandler2;
        synchronized (this) {
            // Bit 2 is tested by no branch of executeBindings, so a handler change writes no
            // views; onItemClick picks up the new handler on the next click.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setModel(ProductItem productItem) {
        this.mModel = productItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    ProductHandler2 productHandler2 = this.mHandler;
                    ProductItem productItem = this.mModel;
                    boolean hasHandler = productHandler2 != null;
                    if (hasHandler) {
                        productHandler2.onAddToCartClick(view, productItem);
                    }
                }
            } else {
                ProductHandler2 productHandler2 = this.mHandler;
                ProductItem productItem = this.mModel;
                boolean hasHandler = productHandler2 != null;
                if (hasHandler) {
                    productHandler2.onWishlistClick(view, productItem);
                }
            }
        } else {
            ProductHandler2 productHandler2 = this.mHandler;
            ProductItem productItem = this.mModel;
            boolean hasHandler = productHandler2 != null;
            if (hasHandler) {
                productHandler2.onProductClick(view, productItem);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductItem productItem = this.mModel;
        // Mask 5 is bit 1 (model changed) or bit 4 (full rebind). Example: after construction and
        // one setModel the flags are 4|1 = 5, so the listeners are attached and all product views
        // written. A later setModel gives 1, so the views are rewritten and the listeners left as
        // they are. setHandler alone gives 2 and skips both.
        long modelDirty = dirty & 5;
        String imageUrl = null;
        String discountPrice;
        String name;
        String price;
        String imageColor;
        int priceColor;
        int overlayVisibility;
        int discountVisibility;
        if (modelDirty != 0) {
            Boolean showOverlay;
            String discountValue = null;
            if (productItem != null) {
                discountPrice = productItem.getDiscountPrice();
                name = productItem.getName();
                imageUrl = productItem.getImageUrl();
                discountValue = productItem.getDiscountValue();
                price = productItem.getPrice();
                imageColor = productItem.getImageColor();
                showOverlay = productItem.getShowOverlay();
            } else {
                showOverlay = null;
                discountPrice = null;
                name = null;
                price = null;
                imageColor = null;
            }
            // hasDiscount drives three outputs: the discount text's visibility, the price colour
            // (light_gray with a discount, v3_price_color without) and the extra flag bits below.
            // safeUnbox turns a null showOverlay into false.
            boolean hasDiscount = ValidatorsKt.isPositiveNumber(discountValue);
            boolean overlayShown = ViewDataBinding.safeUnbox(showOverlay);
            // The bits 8 to 1024 ORed in here lie outside masks 4 and 5, so they change none of
            // the later checks.
            if (modelDirty != 0) {
                long withFlags;
                long extraFlag;
                if (hasDiscount) {
                    withFlags = dirty | 64 | 256;
                    extraFlag = 1024;
                } else {
                    withFlags = dirty | 32 | 128;
                    extraFlag = 512;
                }
                dirty = withFlags | extraFlag;
            }
            if ((dirty & 5) != 0) {
                dirty |= overlayShown ? 16 : 8;
            }
            int priceColorRes;
            if (hasDiscount) {
                priceColorRes = ColorRes.light_gray;
            } else {
                priceColorRes = ColorRes.v3_price_color;
            }
            priceColor = ViewDataBinding.getColorFromResource(this.productPrice, priceColorRes);
            // Example: with a positive discountValue and showOverlay
            // null, the discount text is VISIBLE and the overlay is GONE.
            overlayVisibility = View.GONE;
            discountVisibility = hasDiscount ? View.VISIBLE : View.GONE;
            if (overlayShown) {
                overlayVisibility = View.VISIBLE;
            }
        } else {
            // Defaults for when neither bit 1 nor bit 4 is set; with dirty & 5 zero these values
            // are never written to a view.
            imageColor = null;
            discountPrice = null;
            name = null;
            price = null;
            priceColor = 0;
            overlayVisibility = View.VISIBLE;
            discountVisibility = View.VISIBLE;
        }
        // Listeners go on only for a full rebind. They stay attached across later model or handler
        // changes because the same listener objects read the state at click time.
        if ((dirty & 4) != 0) {
            this.addToCart.setOnClickListener(this.thirdClickListener);
            this.cardView.setOnClickListener(this.firstClickListener);
            this.wishlistIcon.setOnClickListener(this.secondClickListener);
        }
        // productPrice is forced VISIBLE on every model write, while rrBottomReviewStatusVar shows
        // or hides with hasDiscount and productImage2 with showOverlay.
        if ((dirty & 5) != 0) {
            this.productImage2.setVisibility(overlayVisibility);
            ImageLoader.loadHalfSizeImageWithColor(this.productImage, imageUrl, imageColor);
            TextViewBindingAdapter.setText(this.productName, name);
            TextViewBindingAdapter.setText(this.productPrice, price);
            this.productPrice.setTextColor(priceColor);
            this.productPrice.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.rrBottomReviewStatusVar, discountPrice);
            this.rrBottomReviewStatusVar.setVisibility(discountVisibility);
        }
    }

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final ImageView productImage2;

    static {
        // Views located by id rather than tag, at slots 8 to 22 of the mapBindings array; each of
        // them is handed to the SimilarProductsBinding constructor.
        viewsWithIds.put(ViewIds.relative, 8);
        viewsWithIds.put(ViewIds.productImageLayout, 9);
        viewsWithIds.put(ViewIds.outOfStock, 10);
        viewsWithIds.put(ViewIds.sale, 11);
        viewsWithIds.put(ViewIds.trans, 12);
        viewsWithIds.put(ViewIds.relativeLayout, 13);
        viewsWithIds.put(ViewIds.tv_add_to_cart, 14);
        viewsWithIds.put(ViewIds.linearLayout, 15);
        viewsWithIds.put(ViewIds.textView6, 16);
        viewsWithIds.put(ViewIds.productInfoLayout, 17);
        viewsWithIds.put(ViewIds.productInfoLayoutInner, 18);
        viewsWithIds.put(ViewIds.shortDescription, 19);
        viewsWithIds.put(ViewIds.sellerStringTV, 20);
        viewsWithIds.put(ViewIds.ratingBar, 21);
        viewsWithIds.put(ViewIds.model, 22);
    }
}
