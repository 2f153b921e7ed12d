/*
 * Shows one discount or special-price row. The constructor looks up the row's views and marks the
 * binding dirty. setData stores a SpecialPrice and schedules a pass, and executeBindings copies
 * its quantity, price and date range into the text views. dirtyFlags is the state shared by the
 * setter, invalidateAll, hasPendingBindings and executeBindings, and every access to it holds this
 * binding's lock. The edit and delete icons are only exposed as fields; nothing here sets their
 * listeners, so the caller wires them.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

import lorvilia.opencart.mobikul.marketplace.binding.TextBindings.Watcher;
import static lorvilia.opencart.mobikul.marketplace.binding.TextBindings.setText;

/**
 * One discount or special price row, with edit and delete.
 * Layout: add_product_discount_single.
 */
public class AddProductDiscountSingleBinding extends ViewDataBinding {
    public final android.widget.LinearLayout detailLayout;
    public final android.widget.LinearLayout discountLayout;
    public final android.widget.TextView quantity;
    public final android.widget.TextView price;
    public final android.widget.TextView dates;
    public final android.widget.ImageView editView;
    public final android.widget.ImageView deleteView;
    /**
     * Bound item. It is null until setData is called, and executeBindings skips every text update
     * while it is null.
     */
    private lorvilia.opencart.mobikul.marketplace.specialprice.SpecialPrice mData;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public AddProductDiscountSingleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.detailLayout = (android.widget.LinearLayout) root.findViewById(R.id.detailLayout);
        this.discountLayout = (android.widget.LinearLayout) root.findViewById(R.id.discountLayout);
        this.quantity = (android.widget.TextView) root.findViewById(R.id.quantity);
        this.price = (android.widget.TextView) root.findViewById(R.id.price);
        this.dates = (android.widget.TextView) root.findViewById(R.id.dates);
        this.editView = (android.widget.ImageView) root.findViewById(R.id.editView);
        this.deleteView = (android.widget.ImageView) root.findViewById(R.id.deleteView);
        // Tags the root with this binding so the binding can be found again from the view.
        // invalidateAll then sets the flag and requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductDiscountSingleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates add_product_discount_single with the default binding component. With
        // attachToParent true the row is added to parent; otherwise parent only supplies layout
        // params.
        return inflateInternal(inflater, R.layout.add_product_discount_single, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static AddProductDiscountSingleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public void setData(lorvilia.opencart.mobikul.marketplace.specialprice.SpecialPrice data) {
        this.mData = data;
        synchronized (this) {
            // Set under the lock, so a pass running at the same time either reads the new mData or
            // has already cleared the flag. Either way the new data gets its own pass.
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.specialprice.SpecialPrice getData() {
        return mData;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so data reaches this row only through setData.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before mData is read: a setData that arrives mid-pass sets the flag again
            // and causes another pass instead of being lost.
            dirtyFlags = 0;
        }
        if (mData == null) return;
        quantity.setText(mData.getQuantity());
        price.setText(mData.getPrice());
        // Joins start and end with " - ", so values A and B show as "A - B". A null part appears
        // as the text null.
        dates.setText(mData.getDateStarted() + " - " + mData.getDateEnd());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, where the flag starts at -1, until the first pass clears it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 1 is the only flag this row tracks.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so there is never a field change to react to.
        return false;
    }
}
