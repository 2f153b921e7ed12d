/*
 * Binds one seller row. setPartner stores the seller, raises a property change and requests a
 * rebind. executeBindings then loads the thumbnail and fills the name, the country and a
 * product-count line. The count's label is read from string resources through the root view's
 * context at each pass.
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
import lorvilia.opencart.mobikul.marketplace.model.partner.Partner2;

/**
 * One row of the seller list: avatar, name, country and product count.
 * Layout: seller_list_layout.
 */
public class SellerListLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.avatar, 1);
        viewsWithIds.put(R.id.sellerName, 2);
        viewsWithIds.put(R.id.country, 3);
        viewsWithIds.put(R.id.totalProducts, 4);
    }

    public final android.widget.ImageView avatar;
    public final android.widget.TextView sellerName;
    public final android.widget.TextView country;
    public final android.widget.TextView totalProducts;
    /**
     * Holds the last seller passed to setPartner. It is read once per pass and may be null, in
     * which case the pass writes no view.
     */
    private Partner2 mPartner;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public SellerListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private SellerListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.avatar = (android.widget.ImageView) views[1];
        this.sellerName = (android.widget.TextView) views[2];
        this.country = (android.widget.TextView) views[3];
        this.totalProducts = (android.widget.TextView) views[4];
        setRootTag(root);
        invalidateAll();
    }

    public static SellerListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.seller_list_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static SellerListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Stores the partner, marks the pass pending, notifies callbacks for BR.partner and schedules
     * executeBindings. The views change only when that pass runs, or at once if the caller runs
     * executePendingBindings.
     */
    public void setPartner(Partner2 partner) {
        this.mPartner = partner;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.partner);
        super.requestRebind();
    }

    public Partner2 getPartner() {
        return mPartner;
    }

    /**
     * Accepts only BR.partner; any other id returns false so the caller knows the value was not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.partner == variableId) {
            setPartner((Partner2) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Read into a local once so that all four views are filled from the same seller object.
        final Partner2 partner = mPartner;
        if (partner != null) {
            ImageLoader.loadImage(avatar, partner.getThumb());
            sellerName.setText(partner.getName());
            country.setText(partner.getCountry());
            // The label and count are joined with one space. For a label L and a seller with 12
            // products, the view shows "L 12". The count is concatenated as getTotalProducts
            // returns it, with no number formatting.
            totalProducts.setText(getRoot().getContext().getString(R.string.total_products) + " " + partner.getTotalProducts());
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
