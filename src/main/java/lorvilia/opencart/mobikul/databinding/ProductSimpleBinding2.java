/*
 * Binds a product tile with an image, a wishlist icon and a name text to a ProductDetail and a
 * ViewProductSimpleHandler. The two setters store their value in fields inherited from
 * ProductDetailBinding3, raise a dirty bit and request a rebind. executeBindings copies and clears
 * the bits, then writes the text and installs the click listeners as the bits require. Clicks on
 * the wishlist icon and the image come back through onItemClick with positions 1 and 2, which pass
 * the current product to the handler.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.R;
import lorvilia.opencart.mobikul.handlers.ViewProductSimpleHandler;
import lorvilia.opencart.mobikul.model.getproduct.ProductDetail;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class ProductSimpleBinding2 extends ProductDetailBinding3 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Only the two layouts that have no binding work get entries here, at indices 4 and 5.
        // Indices 1 to 3 hold the wishlist icon, the name and the image.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.newTheme_layout, 4);
        viewIds.put(R.id.qtyLayout, 5);
    }
    // views
    @NonNull
    private final RelativeLayout container;
    // listeners
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    private long dirtyFlags = -1;

    public ProductSimpleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0, then the five views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private ProductSimpleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its own parameter order (indices 3, 4, 2, 5, 1), so
        // each cast must match that order, not the index order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[1]
        );
        this.productImage.setTag(null);
        this.container = ((RelativeLayout) bindings[0]);
        this.container.setTag(null);
        this.productName.setTag(null);
        this.wishlistImage.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 1);
        // The number given to each listener is the case that onItemClick switches on: 1 for the
        // wishlist listener above and 2 for this one, which the image uses.
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 means invalidated, 0x1 means the handler changed and 0x2 means the product
            // changed. A full pass therefore matches both masks, 0x6 and 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than productDetail and handler return false without storing anything. A known
        // id given an object of the wrong type throws ClassCastException at the cast.
        if (BR.productDetail == variableId) {
            setProductDetail((ProductDetail) variable);
        } else if (BR.handler == variableId) {
            setHandler((ViewProductSimpleHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProductDetail(@Nullable ProductDetail productDetail) {
        this.productDetail = productDetail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productDetail);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ViewProductSimpleHandler productHandler) {
        // Only the field and bit 0x1 change. The installed listeners read productHandler at click
        // time, so a new handler takes effect without rebinding them.
        this.productHandler = productHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing under the lock lets a setter that runs mid-pass set new bits
        // and schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductDetail productDetail = this.productDetail;
        java.lang.String productDetailMinimum = null;
        // A product change or invalidation (mask 0x6) recomputes the text. With a null product,
        // the name text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (productDetail != null) {
                productDetailMinimum = productDetail.getMinimum();
            }
        }
        // Listeners are set only on full invalidation, for example flags 0x4. A later
        // setProductDetail (0x2) leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.productImage.setOnClickListener(secondClickListener);
            this.wishlistImage.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The name view receives the value from getMinimum. TextViewBindingAdapter.setText
            // skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.productName, productDetailMinimum);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Positions other than 1 and 2 match no case and do nothing.
        switch(position) {
        case 1: {
            // productHandler
            ViewProductSimpleHandler productHandler = this.productHandler;
            // productDetail
            ProductDetail productDetail = this.productDetail;
            // productHandler != null
            boolean productHandlerJavaLangObjectNull;



            // With no handler set yet, the click is ignored. A null product is still passed to
            // onWishlistClick.
            productHandlerJavaLangObjectNull = (productHandler) != (null);
            if (productHandlerJavaLangObjectNull) {


                productHandler.onWishlistClick(v, productDetail);
            }
            break;
        }
        case 2: {
            // productHandler
            ViewProductSimpleHandler productHandler = this.productHandler;
            // productDetail
            ProductDetail productDetail = this.productDetail;
            // productHandler != null
            boolean productHandlerJavaLangObjectNull;



            // Same null guard for the image click. The clicked view v is forwarded along with the
            // product.
            productHandlerJavaLangObjectNull = (productHandler) != (null);
            if (productHandlerJavaLangObjectNull) {


                productHandler.onProductImageClick(v, productDetail);
            }
            break;
        }
        }
    }
}
