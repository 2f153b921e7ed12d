/*
 * Binds one seller product row. mapBindings walks the inflated tree once and fills a 12-slot array
 * whose slots come from viewsWithIds, and the private constructor casts those slots to fields. The
 * two setters store a SellerProduct, the text source, and a ProductActionHandler, the click
 * target. Each one notifies property callbacks by its BR id and schedules a pass. executeBindings
 * then writes the texts from the product and wires view, edit and delete to the handler, so both
 * values must be set for the row to be complete.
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
import lorvilia.opencart.mobikul.marketplace.product2.SellerProduct;
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductActionHandler;

/**
 * One of the seller's products: image, name, model, price, quantity, sold and earned; view, edit
 * and delete.
 * Layout: add_product_product_list.
 */
public class AddProductProductListBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array mapBindings fills. Slots 2 to 11 come from
     * here, while llMain is read from slot 0.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.image, 2);
        viewsWithIds.put(R.id.name, 3);
        viewsWithIds.put(R.id.model, 4);
        viewsWithIds.put(R.id.price, 5);
        viewsWithIds.put(R.id.quantity, 6);
        viewsWithIds.put(R.id.sold, 7);
        viewsWithIds.put(R.id.earned, 8);
        viewsWithIds.put(R.id.view, 9);
        viewsWithIds.put(R.id.edit, 10);
        viewsWithIds.put(R.id.delete, 11);
    }

    public final android.widget.LinearLayout llMain;
    public final android.widget.ImageView image;
    public final android.widget.TextView name;
    public final android.widget.TextView model;
    public final android.widget.TextView price;
    public final android.widget.TextView quantity;
    public final android.widget.TextView sold;
    public final android.widget.TextView earned;
    public final android.widget.Button view;
    public final android.widget.Button edit;
    public final android.widget.Button delete;
    private SellerProduct mProductListener;
    private ProductActionHandler mProductModel;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public AddProductProductListBinding(DataBindingComponent bindingComponent, View root) {
        // 12 covers slots 0 to 11. The size must stay above every slot number put into
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }

    private AddProductProductListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        // Only slots 0 and 2 to 11 become fields; views[1] is not read by this constructor.
        this.llMain = (android.widget.LinearLayout) views[0];
        this.image = (android.widget.ImageView) views[2];
        this.name = (android.widget.TextView) views[3];
        this.model = (android.widget.TextView) views[4];
        this.price = (android.widget.TextView) views[5];
        this.quantity = (android.widget.TextView) views[6];
        this.sold = (android.widget.TextView) views[7];
        this.earned = (android.widget.TextView) views[8];
        this.view = (android.widget.Button) views[9];
        this.edit = (android.widget.Button) views[10];
        this.delete = (android.widget.Button) views[11];
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates add_product_product_list with the default component. Whether the row joins
        // parent depends on attachToParent.
        return inflateInternal(inflater, R.layout.add_product_product_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static AddProductProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public void setProductListener(SellerProduct productListener) {
        this.mProductListener = productListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Tells property callbacks registered on this binding that productListener changed, before
        // the pass is requested.
        notifyPropertyChanged(BR.productListener);
        super.requestRebind();
    }

    public SellerProduct getProductListener() {
        return mProductListener;
    }

    public void setProductModel(ProductActionHandler productModel) {
        this.mProductModel = productModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Same order as the other setter: store, flag, notify by BR.productModel, then request the
        // pass.
        notifyPropertyChanged(BR.productModel);
        super.requestRebind();
    }

    public ProductActionHandler getProductModel() {
        return mProductModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two declared ids to their setters. A value of the wrong type throws
        // ClassCastException at the cast. Any other id returns false, so callers know it was not
        // taken.
        if (BR.productListener == variableId) {
            setProductListener((SellerProduct) variable);
            return true;
        }
        if (BR.productModel == variableId) {
            setProductModel((ProductActionHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Copied to finals so the click lambdas capture this pass's values. A later setter call
        // rebinds and replaces the listeners.
        final SellerProduct productListener = mProductListener;
        final ProductActionHandler productModel = mProductModel;
        // With no product, the texts keep whatever they showed before, so a reused row can still
        // show the earlier product until a new one is set.
        if (productListener != null) {
            name.setText(productListener.getName());
            model.setText(productListener.getModel());
            price.setText(productListener.getPrice());
            quantity.setText(productListener.getQuantity());
            // getSold goes through String.valueOf, so a number such as 3 shows as "3".
            sold.setText(String.valueOf(productListener.getSold()));
            earned.setText(productListener.getTotalEarn());
        }
        // Listeners are replaced on every pass. A null handler removes them so taps do nothing,
        // and with a handler but no product each click passes null to the handler.
        view.setOnClickListener(productModel == null ? null : v -> productModel.openProductView(productListener));
        edit.setOnClickListener(productModel == null ? null : v -> productModel.openEditProduct(productListener));
        delete.setOnClickListener(productModel == null ? null : v -> productModel.showDeleteConfirm(productListener));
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
