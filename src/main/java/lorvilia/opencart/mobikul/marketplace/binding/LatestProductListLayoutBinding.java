/*
 * Binds one latest-product row, latest_product_list_layout, to a SellerProduct. setProduct, or
 * setVariable with BR.product, stores the model, marks the flag, notifies observers and requests a
 * rebind. The later executeBindings copies thumb and avatar into the two images through
 * ImageLoader, and name, price, formatted special and seller name into the texts. The add-to-cart
 * button is exposed but not wired in this class.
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
import lorvilia.opencart.mobikul.marketplace.product3.SellerProduct;

/**
 * One row of the latest products: image, name, price and special price, the seller; add to cart.
 * Layout: latest_product_list_layout.
 */
public class LatestProductListLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Seven views take slots 1 to 7 of an eight-slot array, in the order the private
        // constructor reads them.
        viewsWithIds.put(R.id.productImage, 1);
        viewsWithIds.put(R.id.productName, 2);
        viewsWithIds.put(R.id.price, 3);
        viewsWithIds.put(R.id.specialPrice, 4);
        viewsWithIds.put(R.id.sellerImage, 5);
        viewsWithIds.put(R.id.sellerName, 6);
        viewsWithIds.put(R.id.addToCart, 7);
    }

    public final android.widget.ImageView productImage;
    public final android.widget.TextView productName;
    public final android.widget.TextView price;
    public final android.widget.TextView specialPrice;
    public final android.widget.ImageView sellerImage;
    public final android.widget.TextView sellerName;
    public final android.widget.Button addToCart;
    /**
     * The model last set. It is read only inside executeBindings, not when it is assigned, so view
     * updates wait for the scheduled pass.
     */
    private SellerProduct mProduct;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public LatestProductListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private LatestProductListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.productImage = (android.widget.ImageView) views[1];
        this.productName = (android.widget.TextView) views[2];
        this.price = (android.widget.TextView) views[3];
        this.specialPrice = (android.widget.TextView) views[4];
        this.sellerImage = (android.widget.ImageView) views[5];
        this.sellerName = (android.widget.TextView) views[6];
        this.addToCart = (android.widget.Button) views[7];
        setRootTag(root);
        invalidateAll();
    }

    public static LatestProductListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.latest_product_list_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static LatestProductListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public void setProduct(SellerProduct product) {
        this.mProduct = product;
        synchronized (this) {
            // OR-ing keeps any bit already set; with one bit in use, the flag becomes 1 whether it
            // was 0 or already 1.
            dirtyFlags |= 1;
        }
        // Tells registered property-change callbacks that the product variable changed, before the
        // rebind request is posted.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    public SellerProduct getProduct() {
        return mProduct;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Lets generic adapter code pass the model by id. Only BR.product is accepted; the cast
        // throws ClassCastException if a non-SellerProduct is passed under that id.
        if (BR.product == variableId) {
            setProduct((SellerProduct) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass uses one model even if setProduct
        // runs meanwhile.
        final SellerProduct product = mProduct;
        // When the product is null, none of the six views is touched, so a reused row keeps the
        // images and text of the model it showed before.
        if (product != null) {
            ImageLoader.loadImage(productImage, product.getThumb());
            ImageLoader.loadImage(sellerImage, product.getAvatar());
            productName.setText(product.getName());
            price.setText(product.getPrice());
            // specialPrice shows the product's formatted special value, while price keeps the
            // plain price text.
            specialPrice.setText(product.getFormattedSpecial());
            sellerName.setText(product.getSellerName());
        }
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
