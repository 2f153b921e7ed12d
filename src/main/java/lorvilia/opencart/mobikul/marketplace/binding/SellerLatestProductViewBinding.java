/*
 * Binds one seller product card. setProductItem and setSellerModel each store their value, raise a
 * property change and request a rebind. executeBindings later copies the product's thumbnail and
 * name into the views and wires four click listeners to the actions object. Both setters share one
 * dirty bit, so any change redoes the whole card, and productName and productPrice are never
 * written here.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.marketplace.product.ProductSummary;
import lorvilia.opencart.mobikul.marketplace.productactions.LatestProductActions;

/**
 * A product card of a seller: image, name, price (the adapter writes the price texts), wishlist and
 * add-to-cart buttons.
 * Layout: seller_latest_product_view.
 */
public class SellerLatestProductViewBinding extends ViewDataBinding {
    /**
     * Slots 1 to 7 must line up with the casts in the private constructor. The array passed to
     * mapBindings has 8 entries so that slot 7 fits.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.productCardv, 1);
        viewsWithIds.put(R.id.productImage, 2);
        viewsWithIds.put(R.id.productTitle, 3);
        viewsWithIds.put(R.id.productName, 4);
        viewsWithIds.put(R.id.productPrice, 5);
        viewsWithIds.put(R.id.AddTOWishList, 6);
        viewsWithIds.put(R.id.addToCart, 7);
    }

    public final android.widget.LinearLayout productCardv;
    public final android.widget.ImageView productImage;
    public final android.widget.TextView productTitle;
    public final android.widget.TextView productName;
    public final android.widget.TextView productPrice;
    public final android.widget.ImageView AddTOWishList;
    public final android.widget.Button addToCart;
    private ProductSummary mProductItem;
    private LatestProductActions mSellerModel;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public SellerLatestProductViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private SellerLatestProductViewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.productCardv = (android.widget.LinearLayout) views[1];
        this.productImage = (android.widget.ImageView) views[2];
        this.productTitle = (android.widget.TextView) views[3];
        this.productName = (android.widget.TextView) views[4];
        this.productPrice = (android.widget.TextView) views[5];
        this.AddTOWishList = (android.widget.ImageView) views[6];
        this.addToCart = (android.widget.Button) views[7];
        setRootTag(root);
        invalidateAll();
    }

    public static SellerLatestProductViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.seller_latest_product_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static SellerLatestProductViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Stores the product, marks the pass pending, notifies callbacks registered for BR.productItem
     * and schedules executeBindings rather than running it at once. Several setter calls in a row
     * therefore lead to one pass.
     */
    public void setProductItem(ProductSummary productItem) {
        this.mProductItem = productItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.productItem);
        super.requestRebind();
    }

    public ProductSummary getProductItem() {
        return mProductItem;
    }

    /**
     * Uses the same flag bit as setProductItem, so either setter alone triggers a full pass that
     * rebuilds all four listeners.
     */
    public void setSellerModel(LatestProductActions sellerModel) {
        this.mSellerModel = sellerModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.sellerModel);
        super.requestRebind();
    }

    public LatestProductActions getSellerModel() {
        return mSellerModel;
    }

    /**
     * Routes a generic variable id to the typed setter and returns true when the value was
     * consumed. A value of the wrong type under a matching id throws ClassCastException from the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.productItem == variableId) {
            setProductItem((ProductSummary) variable);
            return true;
        }
        if (BR.sellerModel == variableId) {
            setSellerModel((LatestProductActions) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the fields are read, so a setter that runs during this pass
        // raises it again and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Final locals let the lambdas capture this pass's values. A later setProductItem does not
        // change what an existing listener passes until the next pass replaces that listener.
        final ProductSummary productItem = mProductItem;
        final LatestProductActions sellerModel = mSellerModel;
        if (productItem != null) {
            ImageLoader.loadImage(productImage, productItem.getThumb());
            productTitle.setText(productItem.getName());
        }
        // Setting null when there is no actions object removes any listener left from an earlier
        // binding of this card.
        productImage.setOnClickListener(sellerModel == null ? null : v -> sellerModel.viewProduct(v, productItem));
        productTitle.setOnClickListener(sellerModel == null ? null : v -> sellerModel.viewProduct(v, productItem));
        addToCart.setOnClickListener(sellerModel == null ? null : v -> sellerModel.addToCart(v, productItem));
        AddTOWishList.setOnClickListener(sellerModel == null ? null : v -> sellerModel.addToWishlist(v, productItem));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
