/*
 * Binds one latest-product card from a ProductItem and routes its taps to a ProductActions. The
 * constructor maps seven child views into an 8-slot array through viewsWithIds. setProductItem and
 * setActions store their value, notify property callbacks by BR id and schedule a pass.
 * executeBindings loads the thumbnail, writes the title and seller name, and sets five click
 * listeners, each handing the tapped view and the pass's item to the actions object. productName
 * and productPrice are not written here, so the caller fills them.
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
import lorvilia.opencart.mobikul.marketplace.product.ProductItem;
import lorvilia.opencart.mobikul.marketplace.productactions.ProductActions;

/**
 * A latest-product card of the marketplace home: image, name, price (the adapter writes price and
 * special price), seller; buttons for add to cart and wishlist.
 * Layout: card_view_for_seller.
 */
public class CardViewForSellerBinding extends ViewDataBinding {
    /**
     * Slots 1 to 7 of the array mapBindings fills; slot 0 is not read into a field.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.productImage, 1);
        viewsWithIds.put(R.id.productTitle, 2);
        viewsWithIds.put(R.id.productName, 3);
        viewsWithIds.put(R.id.productPrice, 4);
        viewsWithIds.put(R.id.sellerName, 5);
        viewsWithIds.put(R.id.addToCart, 6);
        viewsWithIds.put(R.id.addToWishlist, 7);
    }

    public final android.widget.ImageView productImage;
    public final android.widget.TextView productTitle;
    public final android.widget.TextView productName;
    public final android.widget.TextView productPrice;
    public final android.widget.TextView sellerName;
    public final android.widget.Button addToCart;
    public final android.widget.ImageView addToWishlist;
    private ProductItem mProductItem;
    private ProductActions mActions;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public CardViewForSellerBinding(DataBindingComponent bindingComponent, View root) {
        // 8 covers slots 0 to 7. It must stay above every slot number in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private CardViewForSellerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.productImage = (android.widget.ImageView) views[1];
        this.productTitle = (android.widget.TextView) views[2];
        this.productName = (android.widget.TextView) views[3];
        this.productPrice = (android.widget.TextView) views[4];
        this.sellerName = (android.widget.TextView) views[5];
        this.addToCart = (android.widget.Button) views[6];
        this.addToWishlist = (android.widget.ImageView) views[7];
        setRootTag(root);
        invalidateAll();
    }

    public static CardViewForSellerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates card_view_for_seller with the default component. With attachToParent false,
        // parent only lends its layout params.
        return inflateInternal(inflater, R.layout.card_view_for_seller, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static CardViewForSellerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public void setProductItem(ProductItem productItem) {
        this.mProductItem = productItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies property callbacks registered on this binding before the pass is requested.
        notifyPropertyChanged(BR.productItem);
        super.requestRebind();
    }

    public ProductItem getProductItem() {
        return mProductItem;
    }

    public void setActions(ProductActions actions) {
        this.mActions = actions;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    public ProductActions getActions() {
        return mActions;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes only the productItem and actions ids. A value of the wrong type fails at the cast,
        // and any other id returns false.
        if (BR.productItem == variableId) {
            setProductItem((ProductItem) variable);
            return true;
        }
        if (BR.actions == variableId) {
            setActions((ProductActions) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Captured as finals so each listener passes this pass's item, even if mProductItem
        // changes before the tap. That change triggers a new pass that replaces the listeners.
        final ProductItem productItem = mProductItem;
        final ProductActions actions = mActions;
        // With a null item, the image and texts keep their old content. The listeners below are
        // still rebuilt and would pass null.
        if (productItem != null) {
            // Hands the target view and the thumb value to ImageLoader.loadImage; how the image is
            // fetched is up to that class.
            ImageLoader.loadImage(productImage, productItem.getThumb());
            productTitle.setText(productItem.getProductName());
            sellerName.setText(productItem.getSellerName());
        }
        // Image and title both open the product, passing the view that was tapped. A null actions
        // object clears every listener, so taps do nothing.
        productImage.setOnClickListener(actions == null ? null : v -> actions.openProduct(v, productItem));
        productTitle.setOnClickListener(actions == null ? null : v -> actions.openProduct(v, productItem));
        // Tapping the seller name goes through openSellerFromProduct with the product item, not a
        // separate seller object.
        sellerName.setOnClickListener(actions == null ? null : v -> actions.openSellerFromProduct(v, productItem));
        addToCart.setOnClickListener(actions == null ? null : v -> actions.addToCart(v, productItem));
        // The wishlist icon is an ImageView, yet it gets a click listener the same way as the
        // buttons.
        addToWishlist.setOnClickListener(actions == null ? null : v -> actions.addToWishlist(v, productItem));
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
        // Sets the flag and requests a pass that reapplies the item and actions held now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
